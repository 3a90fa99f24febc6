/*
 * Handles the result of an email-existence check for the forgot-password presenter. It hides
 * loading, hands the email to the EmailFragment's known-email or new-email listener, then disposes
 * the presenter's pending request. presenter.view must be an EmailFragment, or the cast throws.
 */
package app.forgotpassword;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckEmailConsumer implements Consumer {

    public final ForgotPasswordPresenter presenter;

    public final String email;

    public CheckEmailConsumer(ForgotPasswordPresenter presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public void accept(Object obj) {
        Boolean emailExists = (Boolean) obj;
        // Loading is hidden before the null check, so even a null result clears it before
        // throwing.
        presenter.view.hideLoading();
        Intrinsics.checkExpressionValueIsNotNull(emailExists, "emailExists");
        // An existing email goes to the known-email listener and an unknown one to the new-email
        // listener. Either listener may be null, in which case nothing is called.
        if (emailExists) {
            EmailFragment fragment = (EmailFragment) presenter.view;
            // A null email throws here, before any listener runs.
            if (email == null) {
                Intrinsics.checkNotNullParameter(null, "email");
                throw null;
            }
            Function1 listener = fragment.knownEmailListener;
            if (listener != null) {
                listener.invoke(email);
            }
        } else {
            EmailFragment fragment = (EmailFragment) presenter.view;
            if (email == null) {
                Intrinsics.checkNotNullParameter(null, "email");
                throw null;
            }
            Function1 listener = fragment.newEmailListener;
            if (listener != null) {
                listener.invoke(email);
            }
        }
        // Disposing here ends the one-shot request once its result is handled. The field is read
        // through getDisposable and may be null, which skips the call.
        Disposable disposable = ForgotPasswordPresenter.getDisposable(presenter);
        if (disposable != null)
            disposable.dispose();
    }

}
