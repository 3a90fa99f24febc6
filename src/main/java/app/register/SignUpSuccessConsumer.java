/*
 * Finishes a sign-up. It saves the new user's id and name to SharedPrefs, hides loading, runs the
 * RegisterFragment's onRegistered callback when set, and disposes the presenter's request.
 */
package app.register;

import app.model.user.User;
import app.prefs.SharedPrefsImpl;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sign up successful handler. */
public final class SignUpSuccessConsumer implements Consumer {

    public final RegisterPresenter presenter;

    public SignUpSuccessConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Id and name are written before the callback runs.
        User user = (User) obj;
        ((SharedPrefsImpl) presenter.getSharedPrefs()).setUserId(user.getUserId());
        ((SharedPrefsImpl) presenter.getSharedPrefs()).setUserName(user.getUserName());
        presenter.view.hideLoading();
        // presenter.view must be a RegisterFragment; a null onRegistered is skipped.
        Function0<Unit> callback = ((RegisterFragment) presenter.view).onRegistered;
        if (callback != null) {
            callback.invoke();
        }
        Disposable disposable = RegisterPresenter.getDisposable(presenter);
        if (disposable != null)
            disposable.dispose();
    }

}
