/*
 * Maps a (previous, current) pair of millisecond timestamps to true when the second is less than
 * two seconds after the first.
 */
package app.connect;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks whether the second timestamp is less than two seconds after the first
 */
public final class RecentTimestampFilter<T, R> implements Function<T, R> {

    public static final RecentTimestampFilter INSTANCE = new RecentTimestampFilter();

    @Override
    public Object apply(Object obj) {
        @SuppressWarnings("unchecked")
        Pair<Long, Long> pair = (Pair<Long, Long>) obj;
        if (pair == null) {
            Intrinsics.checkNotNullParameter(null, "pair");
            throw null;
        }
        long currentTimestamp = pair.getSecond();
        long diff = currentTimestamp - pair.getFirst();
        // Example: (1000, 2500) gives 1500 < 2000, so true. (1000, 3000) gives 2000, so false,
        // because the bound is strict. A negative difference also yields true.
        return diff < TimeUnit.SECONDS.toMillis(2);
    }

}
