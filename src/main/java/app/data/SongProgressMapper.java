package app.data;

import app.playlist.model.LocalSong;

/**
 * Searches Deezer for one local song and counts it toward progress on success.
 */
public final class SongProgressMapper<T, R> implements m.d.x.g {
    public final BufferedTracksMapper owner;

    @Override
    public Object a(Object o) {
        LocalSong localSong = (LocalSong) o;
        if (localSong != null) {
            // The counter runs per emitted result, so failed searches are not counted.
            return this.owner.repository.searchSong(localSong, this.owner.source, this.owner.scheduler).b(new ProgressConsumer(this));
        }
        e.y.c.i.a("playlistSong");
        throw null;
    }

    public SongProgressMapper(BufferedTracksMapper bufferedTracksMapper) {
        this.owner = bufferedTracksMapper;
    }
}
