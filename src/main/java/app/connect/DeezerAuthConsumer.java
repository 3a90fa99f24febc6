package app.connect;

import app.events.AuthenticateUserEvent;
import app.events.RxBus;
import app.prefs.SharedPrefs;
import app.prefs.SharedPrefsImpl;
import generated.outline.PreferencesOutline;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DeezerAuthConsumer<T> implements Consumer {

    public final ConnectPresenter presenter;

    public DeezerAuthConsumer(ConnectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Expects a pair of (access token, user id), as built by DeezerIdPairMapper.
     */
    @Override
    public void accept(Object obj) {
        Pair<String, String> deezerAuthResult = (Pair<String, String>) obj;
        ConnectPresenter presenter = this.presenter;
        Intrinsics.checkExpressionValueIsNotNull(deezerAuthResult, "deezerAuthResult");
        // Uninitialized sharedPrefs throws before anything is stored.
        SharedPrefs sharedPrefs = presenter.sharedPrefs;
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        String accessToken = (String) deezerAuthResult.first;
        SharedPrefsImpl prefsImpl = (SharedPrefsImpl) sharedPrefs;
        if (accessToken == null) {
            Intrinsics.throwParameterIsNullException("accessToken");
            throw null;
        }
        // The token is saved before the user id is checked. If the id is null, the token stays
        // saved, but the id is not stored and no event is posted.
        PreferencesOutline.putString(prefsImpl.preferences, "DEEZER_ACCESS_TOKEN", accessToken);
        SharedPrefs sharedPrefs2 = presenter.sharedPrefs;
        if (sharedPrefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        String userId = (String) deezerAuthResult.second;
        SharedPrefsImpl prefsImpl2 = (SharedPrefsImpl) sharedPrefs2;
        if (userId == null) {
            Intrinsics.throwParameterIsNullException("userId");
            throw null;
        }
        PreferencesOutline.putString(prefsImpl2.preferences, "DEEZER_USER_ID", userId);
        // Posted only after both values are stored.
        RxBus.INSTANCE.post(new AuthenticateUserEvent(true));
    }

}
