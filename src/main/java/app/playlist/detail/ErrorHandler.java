package app.playlist.detail;

import app.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stream error consumer; it clears loading and passes the error to the presenter's shared
 * handling.
 */
public final class ErrorHandler<T> implements Consumer<Throwable> {
    public final PlaylistDetailsPresenter fragment;

    public ErrorHandler(PlaylistDetailsPresenter presenter) {
        this.fragment = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((PlaylistDetailsFragment) this.fragment.view).hideLoading();
        BasePresenter presenter = this.fragment;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
        presenter.handleError(throwable);
    }
}
