package app.register;

import app.model.user.User;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a user from the retrieved user id and passes it to the presenter.
 */
public final class SignUpMapper<T, R> implements Function<T, R> {

    public final RegisterPresenter repository;

    public final String email;

    public final String password;

    public SignUpMapper(RegisterPresenter repository, String email, String password) {
        this.repository = repository;
        this.email = email;
        this.password = password;
    }

    /**
     * A null id throws before a user is built. The new user carries this id plus the email and
     * password given at construction, and fetchUser's result is returned to the stream.
     */
    @Override
    public Object apply(Object obj) {
        String userId = (String) obj;
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        User user =
                new User(userId, email, password, null);
        return repository.fetchUser(user);
    }

}
