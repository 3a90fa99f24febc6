package app.playlist.detail;

import app.playlist.model.PlaylistInfo2;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Play button handler; it passes the playlist link and its music service to the fragment's play
 * callback.
 */
public final class PlayClickHandler implements Consumer<Unit> {
    public final PlaylistDetailsFragment view;
    public final PlaylistInfo2 playlist;

    public PlayClickHandler(PlaylistDetailsFragment fragment, PlaylistInfo2 playlistInfo) {
        this.view = fragment;
        this.playlist = playlistInfo;
    }

    @Override
    public final void accept(Unit unit) {
        Function2 callback = this.view.onPlay;
        // A fragment with no callback set makes the click a no-op.
        if (callback != null) {
            callback.invoke(this.playlist.getLink(), this.playlist.getMusicService());
        }
    }
}
