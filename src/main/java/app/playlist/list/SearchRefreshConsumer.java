/*
 * Side effect that switches the fragment into search mode and shows the presenter's loading
 * indicator, ignoring the received item.
 */
package app.playlist.list;

import io.reactivex.functions.Consumer;

public final class SearchRefreshConsumer implements Consumer {
    public final PlaylistsPresenter presenter;

    @Override
    public void accept(Object o) {
        ((PlaylistsFragment) this.presenter.view).setSearchMode(true);
        PlaylistsPresenter.showLoading(this.presenter);
    }

    public SearchRefreshConsumer(PlaylistsPresenter playlistsPresenter) {
        this.presenter = playlistsPresenter;
    }
}
