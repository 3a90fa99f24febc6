/*
 * Sign-in failure path: clears all stored SharedPrefs values, hides progress, reports the
 * Throwable through handleError, and disposes the stored request if set.
 */
package app.login;

import app.prefs.SharedPrefsImpl;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Sign in failure handler. */
public final class SignInFailureConsumer implements Consumer {

    public final LoginPresenter presenter;

    public SignInFailureConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Clearing comes first, so no saved user data survives the failed attempt even if error
        // handling throws.
        Throwable throwable = (Throwable) obj;
        ((SharedPrefsImpl) presenter.getSharedPrefs()).clear();
        presenter.view.hideProgress();
        presenter.handleError(throwable);
        Disposable disposable = presenter.disposable;
        if (disposable != null)
            disposable.dispose();
    }

}
