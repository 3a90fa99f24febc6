package app.data;

import app.match.result.SearchSongResult;

import java.util.Comparator;

/**
 * Compare two {@link SearchSongResult} objects, used to sort the list.
 */
public final class TrackPositionComparator<T> implements Comparator<T> {

  @Override
  public final int compare(T first, T second) {
    // Results sort by ascending position. The cast fails for any element that is not a
    // SearchSongResult.
    return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((SearchSongResult) first).ordinal),
        Integer.valueOf(((SearchSongResult) second).ordinal));
  }
}
