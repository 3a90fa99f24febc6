/*
 * Stateless filter that passes only strings whose length is at least one.
 */
package app.playlist.list;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyPredicate implements Predicate {
    public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

    @Override
    public boolean test(Object o) {
        CharSequence text = (String) o;
        // A null value throws through the Kotlin null check instead of returning false.
        if (text != null) {
            return text.length() > 0;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
