package app.connect;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DeezerAuthErrorConsumer<T> implements Consumer {

    public final ConnectPresenter presenter;

    public DeezerAuthErrorConsumer(ConnectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null throwable throws here. Otherwise Deezer-specific handling is delegated to the
     * presenter.
     */
    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        ConnectPresenter presenter = this.presenter;
        Intrinsics.checkExpressionValueIsNotNull((Object) throwable, "throwable");
        ConnectPresenter.handleDeezerAuthError(presenter, throwable);
    }

}
