/*
 * Error callback for a refresh: it hides loading, reports the Throwable through handleError, then
 * clears the fragment's adapter.
 */
package app.playlist.list;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshErrorConsumer implements Consumer {
    public final PlaylistsPresenter presenter;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // Unlike LoadErrorConsumer, this hides loading before reporting and empties the list
        // afterwards, so old rows do not stay on screen.
        PlaylistsPresenter.hideLoading(this.presenter);
        Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
        this.presenter.handleError(throwable);
        ((PlaylistsFragment) this.presenter.view).clearAdapter();
    }

    public RefreshErrorConsumer(PlaylistsPresenter playlistsPresenter) {
        this.presenter = playlistsPresenter;
    }
}
