/*
 * Adapts SpotifyPlaylistRepository.savePlaylist to an RxJava Function, so a stream of song lists
 * maps straight to save results. The title and scheduler are captured once at construction.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChunkedSongsMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final SpotifyPlaylistRepository repository;
    public final String title;
    public final io.reactivex.Scheduler scheduler;

    @Override
    public Object apply(Object o) {
        List chunkedSongs = (List) o;
        if (chunkedSongs != null) {
            // Called once per chunk; every chunk targets the same playlist title.
            return this.repository.savePlaylist(chunkedSongs, this.title, this.scheduler);
        }
        // A null chunk fails with the NullPointerException from checkNotNullParameter.
        Intrinsics.checkNotNullParameter(chunkedSongs, "chunkedSongs");
        throw null;
    }

    public ChunkedSongsMapper(SpotifyPlaylistRepository spotifyPlaylistRepository, String title, io.reactivex.Scheduler scheduler) {
        this.repository = spotifyPlaylistRepository;
        this.title = title;
        this.scheduler = scheduler;
    }
}
