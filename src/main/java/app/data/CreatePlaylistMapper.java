package app.data;

import app.evtevan.api.MusicApi;
import app.prefs.SharedPrefsImpl;

import java.util.List;

/**
 * Creates a Deezer playlist with the given title for the stored user, then adds the chunked songs.
 */
public final class CreatePlaylistMapper<T, R> implements m.d.x.g {
    public final DeezerPlaylistRepository repository;
    public final String title;
    public final m.d.o_2 scheduler;

    @Override
    public Object a(Object o) {
        List list = (List) o;
        if (list == null) {
            e.y.c.i.a("chunkedSongs");
            throw null;
        }
        DeezerPlaylistRepository repository = this.repository;
        MusicApi api = repository.api;
        // creates the playlist for the stored Deezer user, then adds the songs to it
        StringBuilder builder = new StringBuilder("https://api.deezer.com/user/");
        // A missing stored user id yields an empty string, so the path becomes user//playlists.
        String userId = ((SharedPrefsImpl) repository.prefs).preferences.getString("DEEZER_USER_ID", "");
        if (userId == null) {
            e.y.c.i.a();
            throw null;
        }
        builder.append(userId);
        builder.append("/playlists");
        // The request runs on the scheduler; the created id is extracted and then the songs are
        // added.
        return api.createPlaylist(builder.toString(), ((SharedPrefsImpl) repository.prefs).accessToken(), this.title)
                .a(this.scheduler)
                .a(PlaylistResponseMapper.instance)
                .a(new AddSongsMapper(repository, list));
    }

    public CreatePlaylistMapper(DeezerPlaylistRepository deezerPlaylistRepository, String str, m.d.o_2 scheduler) {
        this.repository = deezerPlaylistRepository;
        this.title = str;
        this.scheduler = scheduler;
    }
}
