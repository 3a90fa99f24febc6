/*
 * Forgot-password view contract; the presenter's consumers call hideLoading once a request
 * finishes.
 */
package app.forgotpassword;

import app.mvp.MvpView;

public interface ForgotPasswordView extends MvpView {

    void hideLoading();
}
