package app.data;

import app.match.result.SearchSongResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Turns search results into song ids in original playlist order, keeping at most 50.
 */
public final class TopFiftyTitles<T, R> implements m.d.x.g {
    public static final TopFiftyTitles instance = new TopFiftyTitles<>();

    @Override
    public Object a(Object o) {
        List list = (List) o;
        if (list == null) {
            e.y.c.i.a("searchResults");
            throw null;
        }
        // Ordinal order must be restored before the cap, or the wrong 50 songs would be kept.
        Iterable sortedWith = e.v.l_2.a((Iterable) list, (Comparator) new SortByPositionComparator());
        ArrayList arrayList = new ArrayList(a.f.a.a.d.r.a_2.a(sortedWith, 10));
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            arrayList.add(((SearchSongResult) it.next()).songId);
        }
        // only results with a song id, at most 50 of them
        Collection songIds = new ArrayList();
        for (Object songId : arrayList) {
            // Blank ids are removed before taking 50, so blanks never use up slots.
            if (((String) songId).length() > 0) {
                songIds.add(songId);
            }
        }
        return e.v.l_2.a(songIds, 50);
    }
}
