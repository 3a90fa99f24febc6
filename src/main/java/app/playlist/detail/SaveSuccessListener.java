package app.playlist.detail;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the successful result of the delete transaction.
 * Runs once a save succeeds: it hides loading, then runs the request's follow-up action.
 */
public final class SaveSuccessListener<TResult> implements OnSuccessListener<Void> {
    public final SaveRequest owner;

    public SaveSuccessListener(SaveRequest request) {
        this.owner = request;
    }

    @Override
    public final void onSuccess(Void result) {
        ((PlaylistDetailsFragment) this.owner.parent.view).hideLoading();
        // The action runs only after loading is hidden.
        this.owner.action.invoke();
    }
}
