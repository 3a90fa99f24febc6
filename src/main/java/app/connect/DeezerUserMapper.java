/*
 * Wraps each DeezerUser in a Single created from a DeezerUserSingle. It is used through flatMap,
 * so a user response that reports an error becomes a failed stream.
 */
package app.connect;

import app.evtevan.model.deezer.DeezerUser;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DeezerUserMapper<T, R> implements Function<T, R> {

    public static final DeezerUserMapper INSTANCE = new DeezerUserMapper();

    @Override
    public Object apply(Object obj) {
        DeezerUser user = (DeezerUser) obj;
        if (user == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        DeezerUserSingle onSubscribe = new DeezerUserSingle(user);
        return Single.create(onSubscribe);
    }

}
