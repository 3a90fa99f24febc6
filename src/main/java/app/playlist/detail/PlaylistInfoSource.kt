/*
 * Turns the presenter's playlistRef document into a Flowable of PlaylistInfo2: subscribe registers
 * a snapshot listener that maps each snapshot into the emitter, and the canceller removes that
 * listener when the subscriber cancels.
 */
package app.playlist.detail

import app.playlist.model.PlaylistInfo2
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Cancellable

class PlaylistInfoSource(private val presenter: PlaylistDetailsPresenter) : FlowableOnSubscribe<PlaylistInfo2> {

    override fun subscribe(emitter: FlowableEmitter<PlaylistInfo2>) {
        // playlistRef must be assigned before subscription, since the lateinit read happens here.
        val registration = presenter.playlistRef.addSnapshotListener(PlaylistInfoSnapshotListener(emitter))
        emitter.setCancellable(PlaylistInfoRegistrationCanceller(registration))
    }

    class PlaylistInfoSnapshotListener(private val emitter: FlowableEmitter<PlaylistInfo2>) : EventListener<DocumentSnapshot> {
        override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
            if (error != null) {
                emitter.onError(error)
            } else if (value != null && value.exists()) {
                val info: PlaylistInfo2? = value.toObject(PlaylistInfo2::class.java)

                // toObject may return null; such a snapshot is skipped as well.
                info?.let { emitter.onNext(it) }
            }
        }
    }

    class PlaylistInfoRegistrationCanceller(private val registration: ListenerRegistration?) : Cancellable {
        override fun cancel() {
            registration?.remove()
        }
    }
}
