/*
 * Receives a loaded Playlist, ends the view's loading state and passes the playlist to the view's
 * onPlaylistSelected callback.
 */
package app.convert.result;

import app.playlist.model.Playlist;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class PlaylistLoadedConsumer implements Consumer {
    public final ConverterPresenter presenter;

    public PlaylistLoadedConsumer(final ConverterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object it) {
        Playlist playlist = (Playlist) it;
        this.presenter.view.hideLoading();
        Function1 onPlaylistSelected = this.presenter.view.onPlaylistSelected;
        // The callback is optional; when it is unset, loading still ends and the playlist is
        // dropped.
        if (onPlaylistSelected != null) {
            onPlaylistSelected.invoke(playlist);
        }

    }
}
