/*
 * Error callback for playlist loading that reports the Throwable to the presenter and then hides
 * the loading indicator.
 */
package app.playlist.list;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorConsumer implements Consumer {
    public final PlaylistsPresenter presenter;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
        this.presenter.handleError(throwable);
        // The indicator is cleared here because no snapshot will arrive to clear it on this path.
        PlaylistsPresenter.hideLoading(this.presenter);
    }

    public LoadErrorConsumer(PlaylistsPresenter playlistsPresenter) {
        this.presenter = playlistsPresenter;
    }
}
