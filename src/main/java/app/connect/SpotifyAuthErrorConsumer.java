/*
 * Passes the Throwable from a failed Spotify login stream to the presenter's handleAuthError; a
 * null value throws first.
 */
package app.connect;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SpotifyAuthErrorConsumer implements Consumer {

    public final MainPresenter presenter;

    public SpotifyAuthErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
        presenter.handleAuthError(throwable);
    }

}
