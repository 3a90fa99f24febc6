package app.playlist.detail;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs once a delete succeeds: it hides loading, then runs the request's follow-up action.
 */
public final class SaveSuccessListener implements OnSuccessListener<Void> {
    public final SaveRequest request;

    public SaveSuccessListener(SaveRequest request) {
        this.request = request;
    }

    @Override
    public final void onSuccess(Void result) {
        ((PlaylistDetailsFragment) this.request.presenter.view).hideLoading();
        // The action runs only after loading is hidden.
        this.request.action.invoke();
    }
}
