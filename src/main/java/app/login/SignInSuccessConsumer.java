/*
 * Finishes a sign-in. It saves the user's id and name to SharedPrefs, hides progress, runs the
 * LoginFragment's navigationCallback when set, and disposes the presenter's request.
 */
package app.login;

import app.model.user.User;
import app.prefs.SharedPrefsImpl;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sign in successful handler. */
public final class SignInSuccessConsumer implements Consumer {

    public final LoginPresenter presenter;

    public SignInSuccessConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Id and name are stored before the callback runs.
        User user = (User) obj;
        ((SharedPrefsImpl) presenter.getSharedPrefs()).setUserId(user.getUserId());
        ((SharedPrefsImpl) presenter.getSharedPrefs()).setUserName(user.getUserName());
        presenter.view.hideProgress();
        // presenter.view must be a LoginFragment; a null navigationCallback is skipped, with no
        // navigation.
        Function0<Unit> callback = ((LoginFragment) presenter.view).navigationCallback;
        if (callback != null) {
            callback.invoke();
        }
        Disposable disposable = presenter.disposable;
        if (disposable != null)
            disposable.dispose();
    }

}
