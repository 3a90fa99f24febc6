/*
 * Stores a finished Deezer login in the presenter's SharedPrefs, then posts
 * AuthenticateUserEvent(true) on RxBus. The input is a Pair of access token and user id, the shape
 * DeezerIdPairMapper builds. Both values are written straight into the preferences of
 * SharedPrefsImpl under fixed keys.
 */
package app.connect;

import app.events.AuthenticateUserEvent;
import app.events.RxBus;
import app.prefs.SharedPrefs;
import app.prefs.SharedPrefsImpl;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DeezerAuthConsumer implements Consumer {

    public final MainPresenter presenter;

    public DeezerAuthConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        Pair<String, String> deezerAuthResult = (Pair<String, String>) obj;
        Intrinsics.checkExpressionValueIsNotNull(deezerAuthResult, "deezerAuthResult");
        // presenter.sharedPrefs must be set before this runs; if it is unset, this throws before
        // anything is written.
        SharedPrefs sharedPrefs = presenter.sharedPrefs;
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        String accessToken = deezerAuthResult.getFirst();
        SharedPrefsImpl prefsImpl = (SharedPrefsImpl) sharedPrefs;
        if (accessToken == null) {
            Intrinsics.checkNotNullParameter(null, "accessToken");
            throw null;
        }
        // The token is written before the user id is checked. A null id therefore leaves the token
        // saved, with no id and no event.
        prefsImpl.preferences.edit().putString("DEEZER_ACCESS_TOKEN", accessToken).apply();
        SharedPrefs sharedPrefs2 = presenter.sharedPrefs;
        if (sharedPrefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        String userId = deezerAuthResult.getSecond();
        SharedPrefsImpl prefsImpl2 = (SharedPrefsImpl) sharedPrefs2;
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        prefsImpl2.preferences.edit().putString("DEEZER_USER_ID", userId).apply();
        // The event is posted only after both writes are queued, and only if neither value was
        // null.
        RxBus.INSTANCE.post(new AuthenticateUserEvent(true));
    }

}
