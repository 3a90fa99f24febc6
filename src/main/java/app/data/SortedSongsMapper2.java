/*
 * Reorders a list of search results by ascending ordinal and wraps the list in a Single. Results
 * gathered out of order then line up with the original song positions again.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SortedSongsMapper2<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final SortedSongsMapper2 instance = new SortedSongsMapper2<>();

    @Override
    public Object apply(Object o) {
        List searchSongResults = (List) o;
        if (searchSongResults != null) {
            // sortedWith returns a new, stably sorted list, so results with equal ordinals keep
            // their relative order.
            return io.reactivex.Single.just(kotlin.collections.CollectionsKt.sortedWith(searchSongResults, new PositionOrderComparator()));
        }
        Intrinsics.checkNotNullParameter(searchSongResults, "searchSongResults");
        throw null;
    }
}
