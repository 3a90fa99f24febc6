/*
 * Reports progress after each successful Spotify song search. It increments the owning
 * BufferedSongsMapper's processed counter and emits the new total; the third completed search, for
 * example, emits 3.
 */
package app.data;

import app.match.result.SearchSongResult;

public final class CounterConsumer implements io.reactivex.functions.Consumer<SearchSongResult> {
    public final SongSaveMapper mapper;

    @Override
    public void accept(SearchSongResult searchSongResult) {
        BufferedSongsMapper owner = this.mapper.owner;
        owner.progressSubject.onNext(Integer.valueOf(owner.processed.incrementAndGet()));
    }

    public CounterConsumer(SongSaveMapper songSaveMapper) {
        this.mapper = songSaveMapper;
    }
}
