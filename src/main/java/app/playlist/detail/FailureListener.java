/*
 * FavoriteToggler attaches this as the transaction task's failure callback on the main thread, so
 * hideLoading and handleError run there.
 */
package app.playlist.detail;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure path of the favorite toggle; it hides loading and reports the error.
 */
public final class FailureListener implements OnFailureListener {
    public final PlaylistDetailsPresenter presenter;

    public FailureListener(PlaylistDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(Exception exception) {
        // A null exception throws NullPointerException through the Kotlin intrinsic, and nothing
        // is hidden or reported.
        if (exception != null) {
            ((PlaylistDetailsFragment) this.presenter.view).hideLoading();
            this.presenter.handleError(exception);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
