/*
 * Maps a Deezer playlist id to the result of DeezerConverter.loadPlaylist, so a stream of ids
 * feeds straight into playlist loading.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistIdLookup<T, R> implements io.reactivex.functions.Function<T, R> {
    public final DeezerConverter repository;

    @Override
    public Object apply(Object o) {
        String playlistId = (String) o;
        if (playlistId != null) {
            return this.repository.loadPlaylist(playlistId);
        }
        // A null id fails with the NullPointerException from checkNotNullParameter.
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        throw null;
    }

    public PlaylistIdLookup(DeezerConverter repository) {
        this.repository = repository;
    }
}
