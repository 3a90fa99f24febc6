/*
 * Sign-up error path: clears SharedPrefs, hides loading, reports the Throwable through
 * handleError, and disposes the presenter's stored request if set.
 */
package app.register;

import app.prefs.SharedPrefsImpl;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Sign up failure handler. */
public final class SignUpErrorConsumer implements Consumer {

    public final RegisterPresenter presenter;

    public SignUpErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Stored values are cleared before anything else, so nothing saved during the failed
        // sign-up remains.
        Throwable throwable = (Throwable) obj;
        ((SharedPrefsImpl) presenter.getSharedPrefs()).clear();
        presenter.view.hideLoading();
        presenter.handleError(throwable);
        Disposable disposable = RegisterPresenter.getDisposable(presenter);
        if (disposable != null)
            disposable.dispose();
    }

}
