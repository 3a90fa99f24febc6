package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Saves one chunk of songs into the given Spotify playlist on the given scheduler.
 */
public final class ChunkedSongsMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final SpotifyPlaylistRepository repository;
    public final String playlistId;
    public final io.reactivex.Scheduler scheduler;

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list != null) {
            // Called once per chunk; every chunk targets the same playlist id.
            return this.repository.savePlaylist(list, this.playlistId, this.scheduler);
        }
        Intrinsics.checkNotNullParameter(list, "chunkedSongs");
        throw null;
    }

    public ChunkedSongsMapper(SpotifyPlaylistRepository spotifyPlaylistRepository, String str, io.reactivex.Scheduler scheduler) {
        this.repository = spotifyPlaylistRepository;
        this.playlistId = str;
        this.scheduler = scheduler;
    }
}
