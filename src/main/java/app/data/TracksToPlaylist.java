package app.data;

import app.evtevan.model.deezer.Tracks;

import java.util.List;

/**
 * Continues fetching Deezer tracks pages, passing the shared songs list and scheduler to each
 * step.
 */
public final class TracksToPlaylist<T, R> implements m.d.x.g {
    public final DeezerPlaylistRepository repository;
    public final List songs;
    public final m.d.o_2 scheduler;

    @Override
    public Object a(Object o) {
        Tracks tracks = (Tracks) o;
        if (tracks != null) {
            // The scheduler is handed on so later page requests run on it.
            return DeezerPlaylistRepository.continueTracks(this.repository, tracks, this.songs, this.scheduler);
        }
        e.y.c.i.a("currentTrack");
        throw null;
    }

    public TracksToPlaylist(DeezerPlaylistRepository deezerPlaylistRepository, List list, m.d.o_2 scheduler) {
        this.repository = deezerPlaylistRepository;
        this.songs = list;
        this.scheduler = scheduler;
    }
}
