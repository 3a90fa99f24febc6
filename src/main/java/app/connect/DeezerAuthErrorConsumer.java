/*
 * Forwards the Throwable from a failed Deezer login stream to the presenter's
 * handleDeezerAuthError; a null value throws instead.
 */
package app.connect;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DeezerAuthErrorConsumer implements Consumer {

    public final MainPresenter presenter;

    public DeezerAuthErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
        presenter.handleDeezerAuthError(throwable);
    }

}
