/*
 * Handles an error from an RxJava stream: it hides the fragment's loading indicator, then passes
 * the throwable to the presenter's handleError.
 */
package app.playlist.detail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler implements Consumer<Throwable> {
    public final PlaylistDetailsPresenter presenter;

    public ErrorHandler(PlaylistDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((PlaylistDetailsFragment) this.presenter.view).hideLoading();
        // Loading is hidden before this check, so a null throwable still clears the indicator and
        // then fails with IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
        this.presenter.handleError(throwable);
    }
}
