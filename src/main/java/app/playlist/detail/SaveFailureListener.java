package app.playlist.detail;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the exception when the delete transaction fails.
 * Save failure path; it hides loading and reports the error through the presenter.
 */
public final class SaveFailureListener implements OnFailureListener {
    public final SaveRequest owner;

    public SaveFailureListener(SaveRequest request) {
        this.owner = request;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception != null) {
            ((PlaylistDetailsFragment) this.owner.parent.view).hideLoading();
            // The follow-up action is never run on failure.
            this.owner.parent.handleError(exception);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
