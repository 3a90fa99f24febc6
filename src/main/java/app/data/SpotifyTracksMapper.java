package app.data;

import app.evtevan.model.spotify.SpotifyPlaylistTracks;

import java.util.List;

/**
 * Maps each Spotify tracks page to the repository's next step, carrying along the shared songs
 * list.
 */
public final class SpotifyTracksMapper<T, R> implements m.d.x.g {
    public final SpotifyPlaylistRepository repository;
    public final List songs;

    @Override
    public Object a(Object o) {
        SpotifyPlaylistTracks currentTrack = (SpotifyPlaylistTracks) o;
        if (currentTrack == null) {
            e.y.c.i.a("currentTrack");
            throw null;
        }
        // The same songs list instance is passed on every call, so pages accumulate into it.
        return SpotifyPlaylistRepository.continueTracks(this.repository, currentTrack, this.songs);
    }

    public SpotifyTracksMapper(SpotifyPlaylistRepository spotifyPlaylistRepository, List list) {
        this.repository = spotifyPlaylistRepository;
        this.songs = list;
    }
}
