/*
 * Given a SpotifyAuth, requests the current Spotify user through the repository's globalApi.
 * SpotifyUserPairMapper then maps the response to a (SpotifyAuth, SpotifyUser) pair, the shape
 * SpotifyAuthConsumer saves.
 */
package app.connect;

import app.data.SpotifyPlaylistRepository;
import app.evtevan.model.spotify.SpotifyAuth;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches the Spotify user with the access token and pairs it with the authentication
 */
public final class SpotifyUserFetcher<T, R> implements Function<T, R> {

    public final SpotifyPlaylistRepository repository;

    public SpotifyUserFetcher(SpotifyPlaylistRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) {
        SpotifyAuth spotifyAuth = (SpotifyAuth) obj;
        if (spotifyAuth == null) {
            Intrinsics.checkNotNullParameter(null, "spotifyAuth");
            throw null;
        }
        String accessToken = spotifyAuth.getAccessToken();
        if (accessToken == null) {
            Intrinsics.checkNotNullParameter(null, "accessToken");
            throw null;
        }
        // The token is sent with a Bearer prefix: "abc" becomes "Bearer abc". A null auth or token
        // throws before any request is built.
        return this.repository.globalApi
                .getSpotifyUser("https://api.spotify.com/v1/me", "Bearer ".concat(accessToken))
                .map(new SpotifyUserPairMapper(spotifyAuth));
    }

}
