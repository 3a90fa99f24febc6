/*
 * Saves a finished Spotify login from a (SpotifyAuth, SpotifyUser) pair into the presenter's
 * SharedPrefs, then posts AuthenticateUserEvent(true) on RxBus. The access token goes through
 * setSpotifyAccessToken. The refresh token and user id are written directly into the preferences
 * under fixed keys. Each of the three writes reads presenter.sharedPrefs again and throws if it is
 * unset.
 */
package app.connect;

import app.events.AuthenticateUserEvent;
import app.events.RxBus;
import app.evtevan.model.spotify.SpotifyAuth;
import app.evtevan.model.spotify.SpotifyUser;
import app.prefs.SharedPrefs;
import app.prefs.SharedPrefsImpl;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SpotifyAuthConsumer implements Consumer {

    public final MainPresenter presenter;

    public SpotifyAuthConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        Pair<SpotifyAuth, SpotifyUser> spotifyAuthResult = (Pair<SpotifyAuth, SpotifyUser>) obj;
        Intrinsics.checkExpressionValueIsNotNull(spotifyAuthResult, "spotifyAuthResult");
        SharedPrefs sharedPrefs = presenter.sharedPrefs;
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        // Writes run in the order access token, refresh token, user id. A null met later throws
        // but leaves the earlier values saved, and no event is posted.
        String accessToken = spotifyAuthResult.getFirst().getAccessToken();
        ((SharedPrefsImpl) sharedPrefs).setSpotifyAccessToken(accessToken);
        SharedPrefs sharedPrefs2 = presenter.sharedPrefs;
        if (sharedPrefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        // A missing refresh token throws NullPointerException through throwNpe, before the user id
        // is read.
        String refreshToken = spotifyAuthResult.getFirst().getRefreshToken();
        if (refreshToken == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ((SharedPrefsImpl) sharedPrefs2).preferences.edit().putString("SPOTIFY_REFRESH_TOKEN", refreshToken).apply();
        SharedPrefs sharedPrefs3 = presenter.sharedPrefs;
        if (sharedPrefs3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        String id = spotifyAuthResult.getSecond().getId();
        SharedPrefsImpl prefsImpl = (SharedPrefsImpl) sharedPrefs3;
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        prefsImpl.preferences.edit().putString("SPOTIFY_USER_ID", id).apply();
        // The event is posted only once all three values have been stored.
        RxBus.INSTANCE.post(new AuthenticateUserEvent(true));
    }

}
