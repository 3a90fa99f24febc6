/*
 * Turns the presenter's userFavoriteRef document into a Flowable of favorite flags: subscribe
 * attaches a FavoriteSnapshotListener that pushes each snapshot into the emitter, and
 * FavoriteRegistrationCanceller removes that listener once the subscriber cancels.
 */
package app.playlist.detail

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Cancellable

class FavoriteSource(private val presenter: PlaylistDetailsPresenter) : FlowableOnSubscribe<Boolean> {

    override fun subscribe(emitter: FlowableEmitter<Boolean>) {
        // userFavoriteRef is read at subscribe time, so it must already be assigned or the
        // lateinit access throws.
        val registration = presenter.userFavoriteRef.addSnapshotListener(FavoriteSnapshotListener(emitter))
        emitter.setCancellable(FavoriteRegistrationCanceller(registration))
    }

    class FavoriteSnapshotListener(private val emitter: FlowableEmitter<Boolean>) : EventListener<DocumentSnapshot> {
        override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
            if (error != null) {
                emitter.onError(error)
            } else {
                // A null or missing document counts as not favorite, so removing the favorite
                // emits false instead of emitting nothing.
                emitter.onNext(value != null && value.exists())
            }
        }
    }

    class FavoriteRegistrationCanceller(private val registration: ListenerRegistration?) : Cancellable {
        override fun cancel() {
            registration?.remove()
        }
    }
}
