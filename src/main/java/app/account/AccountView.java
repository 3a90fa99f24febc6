package app.account;

import app.mvp.MvpView;

/**
 * Email errors and general errors are reported through separate methods.
 */
public interface AccountView extends MvpView {

    void hideLoading();

    void navigateToLogin();

    void showEmailError(String message);

    void showError(String message);

}
