/*
 * Error path of the email check. It hides loading, passes the Throwable to the presenter's
 * handleError, then disposes the stored request if one is set.
 */
package app.forgotpassword;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CheckEmailErrorConsumer implements Consumer {

    public final ForgotPasswordPresenter presenter;

    public CheckEmailErrorConsumer(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        presenter.view.hideLoading();
        presenter.handleError(throwable);
        // Same cleanup as the success path in CheckEmailConsumer, so either outcome releases the
        // request.
        Disposable disposable = ForgotPasswordPresenter.getDisposable(presenter);
        if (disposable != null)
            disposable.dispose();
    }

}
