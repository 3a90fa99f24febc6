package app.data;

import app.evtevan.service.MusicService;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Searches every song in one buffered batch on Spotify, all sharing one progress counter.
 */
public final class BufferedSongsMapper<T, R> implements m.d.x.g {
    public final SpotifyPlaylistRepository repository;
    public final MusicService source;
    public final m.d.o_2 scheduler;
    public final m.d.c0.b_2<Integer> progressSubject;
    public final AtomicInteger processed;

    @Override
    public Object a(Object o) {
        List list = (List) o;
        if (list != null) {
            // Each song becomes its own search; processed is shared across batches, so progress is
            // cumulative.
            return m.d.j_2.a(list).c(new SongSaveMapper(this));
        }
        e.y.c.i.a("bufferedSongs");
        throw null;
    }

    public BufferedSongsMapper(SpotifyPlaylistRepository spotifyPlaylistRepository, MusicService musicService, m.d.o_2 scheduler, m.d.c0.b_2<Integer> progressSubject, AtomicInteger atomicInteger) {
        this.repository = spotifyPlaylistRepository;
        this.source = musicService;
        this.scheduler = scheduler;
        this.progressSubject = progressSubject;
        this.processed = atomicInteger;
    }
}
