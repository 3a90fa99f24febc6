package app.login;

import app.prefs.SharedPrefsImpl;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Sign in failure handler. */
public final class SignInFailureConsumer<T> implements Consumer {

    public final LoginPresenter view;

    public SignInFailureConsumer(LoginPresenter view) {
        this.view = view;
    }

    /**
     * Saved preferences are cleared first, so a failed sign-in leaves no user id or name behind.
     * Then progress is hidden and the error reported.
     */
    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        ((SharedPrefsImpl) view.getSharedPrefs()).clear();
        ((LoginFragment) view.view).hideProgress();
        view.handleError(throwable);
        Disposable disposable = view.disposable;
        if (disposable != null)
            disposable.dispose();
    }

}
