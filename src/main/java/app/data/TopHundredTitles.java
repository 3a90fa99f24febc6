package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.match.result.SearchSongResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Turns search results into song ids in original playlist order, keeping at most 100.
 */
public final class TopHundredTitles<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final TopHundredTitles<List<app.match.result.SearchSongResult>, List<String>> instance = new TopHundredTitles<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "searchResults");
            throw null;
        }
        // Sorting by ordinal first restores playlist order, since results may arrive out of order.
        Iterable sortedWith = kotlin.collections.CollectionsKt.sortedWith((Iterable) list, (Comparator) new AscendingPositionComparator());
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            arrayList.add(((SearchSongResult) it.next()).songId);
        }
        // only results with a song id, at most 100 of them
        Collection songIds = new ArrayList();
        for (Object songId : arrayList) {
            // Unmatched or empty ids are dropped before the cap, so 120 results with 30 blank ids
            // give 90 ids.
            if (((String) songId).length() > 0) {
                songIds.add(songId);
            }
        }
        return kotlin.collections.CollectionsKt.take(songIds, 100);
    }
}
