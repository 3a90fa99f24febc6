package app.register;

import app.model.user.User;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a user from the retrieved user id and passes it to the presenter.
 */
public final class SignUpMapper<T, R> implements Function<T, R> {

    public final RegisterPresenter presenter;

    public final String email;

    public final String userName;

    public SignUpMapper(RegisterPresenter presenter, String email, String userName) {
        this.presenter = presenter;
        this.email = email;
        this.userName = userName;
    }

    /**
     * A null id throws before a user is built. The new user carries this id plus the email and
     * user name given at construction, and saveUser's result is returned to the stream.
     */
    @Override
    public Object apply(Object obj) {
        String userId = (String) obj;
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        User user =
                new User(userId, email, userName, null);
        return presenter.saveUser(user);
    }

}
