/*
 * Orders search results by ascending ordinal, casting both compared elements to SearchSongResult.
 */
package app.data;

import app.match.result.SearchSongResult;

import java.util.Comparator;

public final class AscendingPositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T left, T right) {
        // Any element that is not a SearchSongResult fails here with ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((SearchSongResult) left).ordinal), Integer.valueOf(((SearchSongResult) right).ordinal));
    }
}
