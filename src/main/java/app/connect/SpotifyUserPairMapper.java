/*
 * Pairs the SpotifyAuth held since construction with each SpotifyUser it receives, so the tokens
 * travel down the stream with the user. A null user throws.
 */
package app.connect;

import app.evtevan.model.spotify.SpotifyAuth;
import app.evtevan.model.spotify.SpotifyUser;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Merges authentication and user models
 */
public final class SpotifyUserPairMapper<T, R> implements Function<T, R> {

    public final SpotifyAuth auth;

    public SpotifyUserPairMapper(SpotifyAuth auth) {
        this.auth = auth;
    }

    @Override
    public Object apply(Object obj) {
        SpotifyUser spotifyUser = (SpotifyUser) obj;
        if (spotifyUser == null) {
            Intrinsics.checkNotNullParameter(null, "spotifyUser");
            throw null;
        }
        return new Pair<>(auth, spotifyUser);
    }

}
