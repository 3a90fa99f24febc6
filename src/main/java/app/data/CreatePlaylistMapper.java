/*
 * Runs two dependent Deezer steps for a chunk of songs, in a fixed order. First a create-playlist
 * request goes to a URL built from the stored user id, with the stored access token and this
 * title. The response is checked by DeezerCreatePlaylistMapper, and only then are the songs handed
 * to DeezerPlaylistCreator.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.SharedPrefsImpl;

import java.util.List;

public final class CreatePlaylistMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final DeezerConverter repository;
    public final String title;
    public final io.reactivex.Scheduler scheduler;

    @Override
    public Object apply(Object o) {
        List chunkedSongs = (List) o;
        if (chunkedSongs == null) {
            Intrinsics.checkNotNullParameter(chunkedSongs, "chunkedSongs");
            throw null;
        }
        // creates the playlist for the stored Deezer user, then adds the songs to it
        StringBuilder builder = new StringBuilder("https://api.deezer.com/user/");
        // getString falls back to the default when the key is absent, and the check below throws
        // NullPointerException if the result is still null.
        String userId = ((SharedPrefsImpl) repository.sharedPrefs).preferences.getString("DEEZER_USER_ID", "");
        if (userId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        builder.append(userId);
        builder.append("/playlists");
        // observeOn moves both following flatMap steps onto the given scheduler, so the response
        // check and the song adding run there.
        return repository.globalApi.createPlaylist(builder.toString(), repository.sharedPrefs.deezerAccessToken(), this.title)
                .observeOn(this.scheduler)
                .flatMap(DeezerCreatePlaylistMapper.INSTANCE)
                .flatMap(new DeezerPlaylistCreator(repository, chunkedSongs));
    }

    public CreatePlaylistMapper(DeezerConverter repository, String title, io.reactivex.Scheduler scheduler) {
        this.repository = repository;
        this.title = title;
        this.scheduler = scheduler;
    }
}
