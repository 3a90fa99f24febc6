/*
 * Maps a user id to whatever presenter.getUser returns for it; a null id throws before the lookup.
 */
package app.login;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the retrieved user id to the presenter's user lookup.
 */
public final class UserIdMapper<T, R> implements Function<T, R> {

    public final LoginPresenter presenter;

    public UserIdMapper(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object obj) {
        String userId = (String) obj;
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        return presenter.getUser(userId);
    }
}
