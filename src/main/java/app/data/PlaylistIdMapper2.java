/*
 * Maps a Spotify playlist id to the result of SpotifyPlaylistRepository.getPlaylist, so a stream
 * of ids feeds straight into fetching playlists.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistIdMapper2<T, R> implements io.reactivex.functions.Function<T, R> {
    public final SpotifyPlaylistRepository repository;

    @Override
    public Object apply(Object o) {
        String playlistId = (String) o;
        if (playlistId != null) {
            return this.repository.getPlaylist(playlistId);
        }
        // A null id fails with the NullPointerException from checkNotNullParameter.
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        throw null;
    }

    public PlaylistIdMapper2(SpotifyPlaylistRepository spotifyPlaylistRepository) {
        this.repository = spotifyPlaylistRepository;
    }
}
