package app.data;

import e.v.l_2;
import e.y.c.i;

import m.d.p_2;
import m.d.x.g;

import java.util.Comparator;
import java.util.List;

/**
 * Sorts the song search results by their position.
 */
public final class SortedSongsMapper<T, R> implements g {

  public static final SortedSongsMapper INSTANCE = new SortedSongsMapper<>();

  @Override
  public Object a(Object o) {
    List searchSongResults = (List) o;
    if (searchSongResults == null) {
      i.a("searchSongResults");
      throw null;
    } else {
      // This returns a new sorted list wrapped in p_2. An empty input yields an empty list, and
      // ties keep the comparator's order.
      return p_2.a(l_2.a((Iterable) searchSongResults,
          (Comparator) new TrackPositionComparator()));
    }
  }
}
