package app.data;

import app.match.result.SearchSongResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Turns search results into song ids in original playlist order, keeping at most 100.
 */
public final class TopHundredTitles<T, R> implements m.d.x.g {
    public static final TopHundredTitles instance = new TopHundredTitles<>();

    @Override
    public Object a(Object o) {
        List list = (List) o;
        if (list == null) {
            e.y.c.i.a("searchResults");
            throw null;
        }
        // Sorting by ordinal first restores playlist order, since results may arrive out of order.
        Iterable sortedWith = e.v.l_2.a((Iterable) list, (Comparator) new AscendingPositionComparator());
        ArrayList arrayList = new ArrayList(a.f.a.a.d.r.a_2.a(sortedWith, 10));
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
        return e.v.l_2.a(songIds, 100);
    }
}
