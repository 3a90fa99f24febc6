/*
 * Turns a favorite-button click into a Firestore transaction. When the presenter reports a
 * connection, it shows loading, runs FavoriteTransaction, and attaches SuccessListener and
 * FailureListener, which both hide loading again. The presenter is read from the fragment when the
 * click arrives, not captured when the button is bound.
 */
package app.playlist.detail;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteToggler implements Consumer<Unit> {
    public final PlaylistDetailsFragment view;

    public FavoriteToggler(PlaylistDetailsFragment fragment) {
        this.view = fragment;
    }

    @Override
    public final void accept(Unit unit) {
        PlaylistDetailsPresenter presenter = (PlaylistDetailsPresenter) this.view.getPresenter();
        // With no connection nothing here runs, so loading is never shown and no transaction
        // starts.
        if (presenter.checkInternetConnection()) {
            ((PlaylistDetailsFragment) presenter.view).showLoading();
            FirebaseFirestore firestore = presenter.firestore;
            if (firestore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firestore");
                throw null;
            }
            Task task = firestore.runTransaction(new FavoriteTransaction(presenter));
            Intrinsics.checkExpressionValueIsNotNull(task, "firestore.runTransaction…           null\n        }");
            SuccessListener successListener = new SuccessListener(presenter);
            // Both listeners run on the main-thread executor because they touch the fragment's
            // views.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            FailureListener failureListener = new FailureListener(presenter);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
        }
    }
}
