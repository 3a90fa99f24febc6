package app.login;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Error handler that hides the progress and reports the error. */
public final class SignInErrorConsumer<T> implements Consumer {

    public final LoginPresenter view;

    public SignInErrorConsumer(LoginPresenter view) {
        this.view = view;
    }

    /**
     * Progress is hidden before the error is reported. The disposable is released whether or not
     * handleError succeeds in showing anything.
     */
    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        ((LoginFragment) view.view).hideProgress();
        view.handleError(throwable);
        Disposable disposable = view.disposable;
        if (disposable != null)
            disposable.dispose();
    }

}
