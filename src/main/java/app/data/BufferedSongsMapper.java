/*
 * Turns one buffered batch of local songs into a stream of search results. Each song is searched
 * through the Spotify repository by a SongSaveMapper built around this object. On each successful
 * search, its CounterConsumer bumps the processed counter and emits the new count on
 * progressSubject.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.service.MusicService;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BufferedSongsMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final SpotifyPlaylistRepository repository;
    public final MusicService source;
    public final io.reactivex.Scheduler scheduler;
    public final io.reactivex.subjects.PublishSubject<Integer> progressSubject;
    /**
     * AtomicInteger makes the increment and the read of the new value a single step, even if
     * searches finish on different threads.
     */
    public final AtomicInteger processed;

    @Override
    public Object apply(Object o) {
        List bufferedSongs = (List) o;
        if (bufferedSongs != null) {
            // flatMapSingle merges the searches, so results may come out in a different order from
            // the songs in the batch.
            return io.reactivex.Observable.fromIterable(bufferedSongs).flatMapSingle(new SongSaveMapper(this));
        }
        // A null batch fails with the NullPointerException from checkNotNullParameter.
        Intrinsics.checkNotNullParameter(bufferedSongs, "bufferedSongs");
        throw null;
    }

    public BufferedSongsMapper(SpotifyPlaylistRepository spotifyPlaylistRepository, MusicService musicService, io.reactivex.Scheduler scheduler, io.reactivex.subjects.PublishSubject<Integer> progressSubject, AtomicInteger processed) {
        this.repository = spotifyPlaylistRepository;
        this.source = musicService;
        this.scheduler = scheduler;
        this.progressSubject = progressSubject;
        this.processed = processed;
    }
}
