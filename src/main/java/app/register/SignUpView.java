package app.register;

import app.mvp.MvpView;

/**
 * Sign-up screen: loading hidden once a request ends.
 */
public interface SignUpView extends MvpView {

    void hideLoading();
}
