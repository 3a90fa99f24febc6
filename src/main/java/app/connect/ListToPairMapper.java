/*
 * Turns a list into a Pair of its first two items; any items after the second are ignored.
 */
package app.connect;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a pair from the first two list items.
 */
public final class ListToPairMapper<T, R> implements Function<T, R> {

    public static final ListToPairMapper INSTANCE = new ListToPairMapper();

    @Override
    public Object apply(Object obj) {
        List<?> list = (List<?>) obj;
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // A list with fewer than two items throws IndexOutOfBoundsException from get; a null list
        // throws earlier.
        return new Pair<>(list.get(0), list.get(1));
    }

}
