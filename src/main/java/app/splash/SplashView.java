package app.splash;

import app.mvp.MvpView;

/**
 * Contract for {@link SplashPresenter} to communicate with.
 */
public interface SplashView extends MvpView {

    /**
     * Shown to users with no stored token.
     */
    void openOnboarding();

    void openMain();
}
