package app.playlist.detail;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the exception when the delete transaction fails.
 * Delete failure path; it hides loading and reports the error through the presenter.
 */
public final class SaveFailureListener implements OnFailureListener {
    public final SaveRequest request;

    public SaveFailureListener(SaveRequest request) {
        this.request = request;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception != null) {
            ((PlaylistDetailsFragment) this.request.presenter.view).hideLoading();
            // The follow-up action is never run on failure.
            this.request.presenter.handleError(exception);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
