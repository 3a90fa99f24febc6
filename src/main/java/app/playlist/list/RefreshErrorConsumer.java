package app.playlist.list;

import app.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * On a refresh error it hides loading, reports the error and empties the list, so stale items are
 * not shown.
 */
public final class RefreshErrorConsumer<T> implements Consumer {
    public final PlaylistsPresenter presenter;

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        PlaylistsPresenter.hideLoading(this.presenter);
        BasePresenter basePresenter = this.presenter;
        Intrinsics.checkExpressionValueIsNotNull((Object) th, "throwable");
        basePresenter.handleError(th);
        ((PlaylistsFragment) this.presenter.view).clearAdapter();
    }

    public RefreshErrorConsumer(PlaylistsPresenter playlistsPresenter) {
        this.presenter = playlistsPresenter;
    }
}
