package app.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Sorts the song search results by their position.
 */
public final class SortedSongsMapper<T, R> implements Function<T, R> {

  public static final SortedSongsMapper INSTANCE = new SortedSongsMapper<>();

  @Override
  public Object apply(Object o) {
    List searchSongResults = (List) o;
    if (searchSongResults == null) {
      Intrinsics.checkNotNullParameter(searchSongResults, "searchSongResults");
      throw null;
    } else {
      // This returns a new sorted list wrapped in a Single. An empty input yields an empty list, and
      // ties keep the comparator's order.
      return Single.just(kotlin.collections.CollectionsKt.sortedWith(searchSongResults,
          new TrackPositionComparator()));
    }
  }
}
