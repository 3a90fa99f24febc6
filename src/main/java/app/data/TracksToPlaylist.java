/*
 * Hands one page of Deezer tracks to DeezerConverter.fetchAllTracks, together with the songs list
 * and scheduler captured at construction. The same list object therefore travels with every page
 * this mapper maps.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.model.deezer.Tracks;

import java.util.List;

public final class TracksToPlaylist<T, R> implements io.reactivex.functions.Function<T, R> {
    public final DeezerConverter repository;
    public final List songs;
    public final io.reactivex.Scheduler scheduler;

    @Override
    public Object apply(Object o) {
        Tracks tracks = (Tracks) o;
        if (tracks != null) {
            return this.repository.fetchAllTracks(tracks, this.songs, this.scheduler);
        }
        // The exception message names the parameter currentTrack.
        Intrinsics.checkNotNullParameter(tracks, "currentTrack");
        throw null;
    }

    public TracksToPlaylist(DeezerConverter repository, List list, io.reactivex.Scheduler scheduler) {
        this.repository = repository;
        this.songs = list;
        this.scheduler = scheduler;
    }
}
