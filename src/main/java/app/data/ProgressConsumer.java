/*
 * Reports progress after each successful Deezer song search. It increments the owning
 * BufferedTracksMapper's processed counter and emits the new total, so five finished searches have
 * emitted 1 through 5.
 */
package app.data;

import app.match.result.SearchSongResult;

public final class ProgressConsumer implements io.reactivex.functions.Consumer<SearchSongResult> {
    public final SongProgressMapper mapper;

    @Override
    public void accept(SearchSongResult searchSongResult) {
        BufferedTracksMapper owner = this.mapper.owner;
        owner.progressSubject.onNext(Integer.valueOf(owner.processed.incrementAndGet()));
    }

    public ProgressConsumer(SongProgressMapper songProgressMapper) {
        this.mapper = songProgressMapper;
    }
}
