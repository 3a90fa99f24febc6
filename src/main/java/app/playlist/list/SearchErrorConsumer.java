package app.playlist.list;

import app.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends errors from a single search request to the presenter that owns the search function.
 */
public final class SearchErrorConsumer<T> implements Consumer {
    public final SearchFunction searchFunction;

    public SearchErrorConsumer(SearchFunction searchFunction2) {
        this.searchFunction = searchFunction2;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        BasePresenter basePresenter = this.searchFunction.presenter;
        Intrinsics.checkExpressionValueIsNotNull((Object) th, "throwable");
        basePresenter.handleError(th);
    }
}
