/*
 * Packs a playlist's info, its track list and its favorite flag into one PlaylistState, unboxing
 * the flag. It keeps no state, so one shared INSTANCE serves every call.
 */
package app.playlist.detail;

import app.playlist.model.PlaylistInfo2;
import app.playlist.model.TrackList;

import io.reactivex.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistStateCombiner implements Function3<PlaylistInfo2, TrackList, Boolean, PlaylistDetailsPresenter.PlaylistState> {
    public static final PlaylistStateCombiner INSTANCE = new PlaylistStateCombiner();

    @Override
    public final PlaylistDetailsPresenter.PlaylistState apply(PlaylistInfo2 playlistInfo, TrackList trackList, Boolean isFavorite) {
        // A null argument throws NullPointerException named after that parameter, before any state
        // is built.
        if (playlistInfo == null) {
            Intrinsics.checkNotNullParameter(null, "playlistInfo");
            throw null;
        }
        if (trackList == null) {
            Intrinsics.checkNotNullParameter(null, "playlistSongs");
            throw null;
        }
        if (isFavorite == null) {
            Intrinsics.checkNotNullParameter(null, "isFavorite");
            throw null;
        }
        return new PlaylistDetailsPresenter.PlaylistState(playlistInfo, trackList, isFavorite.booleanValue());
    }
}
