package app.data;

import app.evtevan.model.deezer.DeezerSearchResult;
import app.playlist.model.LocalSong;
import app.evtevan.service.MusicService;

/**
 * Turns one Deezer search response into a single yielding that song's match.
 */
public final class DeezerSearchMapper<T, R> implements m.d.x.g {
    public final LocalSong song;
    public final MusicService source;

    @Override
    public Object a(Object o) {
        DeezerSearchResult deezerSearchResult = (DeezerSearchResult) o;
        if (deezerSearchResult != null) {
            // Passing this mapper gives the subscriber access to the song and source service.
            return m.d.p_2.a((m.d.s_2) new DeezerSearchOnSubscribe(this, deezerSearchResult));
        }
        e.y.c.i.a("deezerSearchResult");
        throw null;
    }

    public DeezerSearchMapper(LocalSong localSong, MusicService musicService) {
        this.song = localSong;
        this.source = musicService;
    }
}
