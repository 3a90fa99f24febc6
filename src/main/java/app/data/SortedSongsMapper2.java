package app.data;

import java.util.Comparator;
import java.util.List;

/**
 * Restores playlist order of the search results by sorting on ordinal, then emits the sorted list.
 */
public final class SortedSongsMapper2<T, R> implements m.d.x.g {
    public static final SortedSongsMapper2 instance = new SortedSongsMapper2<>();

    @Override
    public Object a(Object o) {
        List list = (List) o;
        if (list != null) {
            // Sorting yields a new list; the input list is left unchanged.
            return m.d.p_2.a(e.v.l_2.a((Iterable) list, (Comparator) new PositionOrderComparator()));
        }
        e.y.c.i.a("searchSongResults");
        throw null;
    }
}
