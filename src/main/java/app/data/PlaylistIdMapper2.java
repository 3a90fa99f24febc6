package app.data;

/**
 * Looks up a Spotify playlist by the id received from the stream.
 */
public final class PlaylistIdMapper2<T, R> implements m.d.x.g {
    public final SpotifyPlaylistRepository repository;

    @Override
    public Object a(Object o) {
        String playlistId = (String) o;
        if (playlistId != null) {
            // Each emitted id starts a separate fetch.
            return this.repository.fetchPlaylist(playlistId);
        }
        e.y.c.i.a("playlistId");
        throw null;
    }

    public PlaylistIdMapper2(SpotifyPlaylistRepository spotifyPlaylistRepository) {
        this.repository = spotifyPlaylistRepository;
    }
}
