package app.data;

import app.playlist.model.LocalSong;

/**
 * Searches Spotify for one local song and counts it toward progress on success.
 */
public final class SongSaveMapper<T, R> implements m.d.x.g {
    public final BufferedSongsMapper owner;

    @Override
    public Object a(Object o) {
        LocalSong localSong = (LocalSong) o;
        if (localSong != null) {
            // The counter runs per emitted result, so failed searches are not counted.
            return this.owner.repository.searchSong2(localSong, this.owner.source, this.owner.scheduler).b(new CounterConsumer(this));
        }
        e.y.c.i.a("playlistSong");
        throw null;
    }

    public SongSaveMapper(BufferedSongsMapper bufferedSongsMapper) {
        this.owner = bufferedSongsMapper;
    }
}
