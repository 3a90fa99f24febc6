package app.account;

import app.mvp.MvpView;

/**
 * Onboarding steps: email entry, then login for a known email or registration for a new one.
 */
public interface AccountView extends MvpView {

    void openMain();

    void showEmailEntry();

    void showRegister(String email);

    void showLogin(String email);

}
