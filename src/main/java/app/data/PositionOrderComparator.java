package app.data;

import app.match.result.SearchSongResult;

import java.util.Comparator;

/**
 * Orders search results by their ordinal, lowest first.
 */
public final class PositionOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T left, T right) {
        return a.f.a.a.d.r.a_2.a(Integer.valueOf(((SearchSongResult) left).ordinal), Integer.valueOf(((SearchSongResult) right).ordinal));
    }
}
