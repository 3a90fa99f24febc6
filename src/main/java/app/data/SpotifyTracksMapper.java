/*
 * Passes one page of Spotify playlist tracks to the repository's fetchRemainingTracks, together
 * with the songs list captured at construction. Every page this mapper handles works with that
 * same list object.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.model.spotify.SpotifyPlaylistTracks;

import java.util.List;

public final class SpotifyTracksMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final SpotifyPlaylistRepository repository;
    public final List songs;

    @Override
    public Object apply(Object o) {
        SpotifyPlaylistTracks currentTrack = (SpotifyPlaylistTracks) o;
        if (currentTrack == null) {
            Intrinsics.checkNotNullParameter(currentTrack, "currentTrack");
            // A null page fails with the NullPointerException from checkNotNullParameter.
            throw null;
        }
        return this.repository.fetchRemainingTracks(currentTrack, this.songs);
    }

    public SpotifyTracksMapper(SpotifyPlaylistRepository spotifyPlaylistRepository, List list) {
        this.repository = spotifyPlaylistRepository;
        this.songs = list;
    }
}
