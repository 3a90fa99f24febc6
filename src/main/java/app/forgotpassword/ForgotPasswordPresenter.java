/*
 * Presenter for the forgot-password screen, holding a CompositeDisposable and one separate request
 * disposable. CheckEmailConsumer and CheckEmailErrorConsumer read the request disposable through
 * getDisposable and dispose it after a result. onDestroyView releases both.
 */
package app.forgotpassword;

import app.mvp.BasePresenter;
import com.google.firebase.auth.FirebaseAuth;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Pending request; it may be null, and every reader checks for that before disposing.
     */
    public Disposable disposable;

    public FirebaseAuth auth;

    public ForgotPasswordPresenter(ForgotPasswordView mainAuthView) {
        super(mainAuthView);
        if (mainAuthView == null) {
            Intrinsics.checkNotNullParameter(null, "mainAuthView");
            throw null;
        }
    }

    public static final Disposable getDisposable(ForgotPasswordPresenter presenter) {
        return presenter.disposable;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes every member but leaves the container usable for later additions.
        compositeDisposable.clear();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
