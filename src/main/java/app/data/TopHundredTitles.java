/*
 * Turns search results into the song ids to submit, in playlist order. Results are sorted by
 * ascending ordinal, their song ids extracted, empty ids dropped, and the first 100 remaining ids
 * kept.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.match.result.SearchSongResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TopHundredTitles<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final TopHundredTitles<List<SearchSongResult>, List<String>> instance = new TopHundredTitles<>();

    @Override
    public Object apply(Object o) {
        List searchResults = (List) o;
        if (searchResults == null) {
            Intrinsics.checkNotNullParameter(searchResults, "searchResults");
            throw null;
        }
        // Sorting comes before filtering and truncation, so the ids kept belong to the
        // lowest-ordinal songs rather than to the first results that arrived.
        Iterable sortedResults = kotlin.collections.CollectionsKt.sortedWith(searchResults, new AscendingPositionComparator());
        ArrayList allSongIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedResults, 10));
        Iterator it = sortedResults.iterator();
        while (it.hasNext()) {
            allSongIds.add(((SearchSongResult) it.next()).songId);
        }
        // only results with a song id, at most 100 of them
        Collection songIds = new ArrayList();
        for (Object songId : allSongIds) {
            if (((String) songId).length() > 0) {
                songIds.add(songId);
            }
        }
        // take returns every remaining id when there are fewer than 100, so 40 ids give 40 and 250
        // ids give the first 100.
        return kotlin.collections.CollectionsKt.take(songIds, 100);
    }
}
