package app.data;

/**
 * Looks up a Deezer playlist by the id received from the stream.
 */
public final class PlaylistIdLookup<T, R> implements m.d.x.g {
    public final DeezerPlaylistRepository repository;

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

    public PlaylistIdLookup(DeezerPlaylistRepository deezerPlaylistRepository) {
        this.repository = deezerPlaylistRepository;
    }
}
