/*
 * Maps a fetched DeezerUser to a Pair of the access token held since construction and the user's
 * id. That is the (token, id) shape DeezerAuthConsumer stores.
 */
package app.connect;

import app.evtevan.model.deezer.DeezerUser;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DeezerIdPairMapper<T, R> implements Function<T, R> {

    public final String accessToken;

    public DeezerIdPairMapper(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Object apply(Object obj) {
        DeezerUser deezerUser = (DeezerUser) obj;
        if (deezerUser == null) {
            Intrinsics.checkNotNullParameter(null, "deezerUser");
            throw null;
        }
        // A null user or a null id throws, which fails the stream instead of yielding a pair with
        // no id.
        String id = deezerUser.getId();
        if (id == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            return new Pair<>(accessToken,
                    id);
        }
    }

}
