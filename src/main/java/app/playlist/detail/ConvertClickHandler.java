package app.playlist.detail;

import app.playlist.model.Playlist;
import app.playlist.model.PlaylistInfo2;
import app.playlist.model.TrackList;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Convert button handler; it wraps the playlist info and its songs in one Playlist and hands that
 * to the fragment's convert callback.
 */
public final class ConvertClickHandler implements Consumer<Unit> {
    public final PlaylistDetailsFragment view;
    public final PlaylistInfo2 playlist;
    public final TrackList songs;

    public ConvertClickHandler(PlaylistDetailsFragment fragment, PlaylistInfo2 playlistInfo, TrackList trackList) {
        this.view = fragment;
        this.playlist = playlistInfo;
        this.songs = trackList;
    }

    @Override
    public final void accept(Unit unit) {
        Function1 callback = this.view.onConvert;
        // If onConvert is unset, the click is ignored.
        if (callback != null) {
            callback.invoke(new Playlist(this.playlist, this.songs));
        }
    }
}
