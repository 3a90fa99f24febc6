package app.login;

import app.mvp.MvpView;

/**
 * Sign-in screen: progress shown while a request runs.
 */
public interface SignInView extends MvpView {

    void showProgress();

    void hideProgress();
}
