/*
 * Side-effect callback that marks the presenter as loading and shows its loading indicator,
 * ignoring the item it receives.
 */
package app.playlist.list;

import io.reactivex.functions.Consumer;

public final class PagingFlagConsumer implements Consumer {
    public final PlaylistsPresenter presenter;

    @Override
    public void accept(Object o) {
        PlaylistsPresenter playlistsPresenter = this.presenter;
        // PlaylistScrollListener checks this flag, and no further page is requested while it is
        // true.
        playlistsPresenter.loading = true;
        PlaylistsPresenter.showLoading(playlistsPresenter);
    }

    public PagingFlagConsumer(PlaylistsPresenter playlistsPresenter) {
        this.presenter = playlistsPresenter;
    }
}
