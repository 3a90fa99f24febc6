package app.data;

import java.util.List;

/**
 * Saves one chunk of songs into the given Spotify playlist on the given scheduler.
 */
public final class ChunkedSongsMapper<T, R> implements m.d.x.g {
    public final SpotifyPlaylistRepository repository;
    public final String playlistId;
    public final m.d.o_2 scheduler;

    @Override
    public Object a(Object o) {
        List list = (List) o;
        if (list != null) {
            // Called once per chunk; every chunk targets the same playlist id.
            return this.repository.savePlaylist(list, this.playlistId, this.scheduler);
        }
        e.y.c.i.a("chunkedSongs");
        throw null;
    }

    public ChunkedSongsMapper(SpotifyPlaylistRepository spotifyPlaylistRepository, String str, m.d.o_2 scheduler) {
        this.repository = spotifyPlaylistRepository;
        this.playlistId = str;
        this.scheduler = scheduler;
    }
}
