package app.playlist.detail;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure path of the favorite toggle; it hides loading and reports the error.
 */
public final class FailureListener implements OnFailureListener {
    public final PlaylistDetailsPresenter fragment;

    public FailureListener(PlaylistDetailsPresenter presenter) {
        this.fragment = presenter;
    }

    @Override
    public final void onFailure(Exception exception) {
        // A null exception breaks the listener contract and throws.
        if (exception != null) {
            ((PlaylistDetailsFragment) this.fragment.view).hideLoading();
            this.fragment.handleError(exception);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
