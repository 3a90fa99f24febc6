/*
 * Stateless mapper that wraps a document-change list in a Single, swapping an empty list for
 * Kotlin's shared EmptyList.
 */
package app.playlist.list;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyListMapper implements Function {
    public static final EmptyListMapper INSTANCE = new EmptyListMapper();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // Example: a list of size 0 emits EmptyList.INSTANCE, and a list of size 3 emits that same
        // list. A null input throws through the Kotlin null check instead of emitting.
        if (list != null) {
            return Single.just(list.isEmpty() ? EmptyList.INSTANCE : list);
        }
        Intrinsics.checkNotNullParameter(null, "documentChanges");
        throw null;
    }
}
