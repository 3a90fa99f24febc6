/*
 * Error path of sign-in. It hides progress, passes the Throwable to handleError, then disposes the
 * stored request if one is set. Unlike SignInFailureConsumer, it leaves SharedPrefs untouched.
 */
package app.login;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Error handler that hides the progress and reports the error. */
public final class SignInErrorConsumer implements Consumer {

    public final LoginPresenter presenter;

    public SignInErrorConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        presenter.view.hideProgress();
        presenter.handleError(throwable);
        Disposable disposable = presenter.disposable;
        if (disposable != null)
            disposable.dispose();
    }

}
