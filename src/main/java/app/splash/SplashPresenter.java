/*
 * Routes the splash screen: when connectivity is observed, a stored user token of length zero
 * opens onboarding, and any other token opens main.
 */
package app.splash;

import app.prefs.SharedPrefs;

import app.prefs.SharedPrefsImpl;

import app.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for {@link SplashView}.
 */
public final class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Must be set before observeConnectivity, which throws if it is still null.
     */
    public SharedPrefs sharedPrefs;

    public SplashPresenter(final SplashView splashView) {
        super(splashView);
    }

    @Override
    public void observeConnectivity() {
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
        }
        // Casts to SharedPrefsImpl, so any other SharedPrefs implementation throws
        // ClassCastException.
        boolean isUserNew = ((SharedPrefsImpl) sharedPrefs).getUserToken().length() == 0;
        if (isUserNew) view.openOnboarding();
        else view.openMain();
    }
}
