package app.data;

import app.match.result.SearchSongResult;

/**
 * After each search result, bumps the shared counter and publishes the new count as progress.
 */
public final class ProgressConsumer<T> implements m.d.x.e_2<SearchSongResult> {
    public final SongProgressMapper mapper;

    @Override
    public void a(SearchSongResult searchSongResult) {
        BufferedTracksMapper owner = this.mapper.owner;
        // The atomic increment keeps counts correct when several searches finish at once.
        owner.progressSubject.b(Integer.valueOf(owner.processed.incrementAndGet()));
    }

    public ProgressConsumer(SongProgressMapper songProgressMapper) {
        this.mapper = songProgressMapper;
    }
}
