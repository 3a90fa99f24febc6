/*
 * Error side effect for search queries that reports each Throwable to the presenter held by the
 * owning SearchFunction.
 */
package app.playlist.list;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchErrorConsumer implements Consumer {
    public final SearchFunction searchFunction;

    public SearchErrorConsumer(SearchFunction searchFunction) {
        this.searchFunction = searchFunction;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
        // This only reports; attached through doOnError, it leaves the error to continue down the
        // stream.
        this.searchFunction.presenter.handleError(throwable);
    }
}
