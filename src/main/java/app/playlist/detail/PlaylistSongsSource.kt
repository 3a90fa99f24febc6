/*
 * Turns the presenter's playlistSongsRef document into a Flowable of TrackList: a snapshot
 * listener feeds the emitter with each mapped snapshot, and the canceller detaches that listener
 * on cancellation.
 */
package app.playlist.detail

import app.playlist.model.TrackList
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Cancellable

class PlaylistSongsSource(private val presenter: PlaylistDetailsPresenter) : FlowableOnSubscribe<TrackList>{

    override fun subscribe(emitter: FlowableEmitter<TrackList>) {
        // Reads playlistSongsRef at subscribe time, so it must be assigned first.
        val registration = presenter.playlistSongsRef.addSnapshotListener(PlaylistSongsSnapshotListener(emitter))
        emitter.setCancellable(PlaylistSongsRegistrationCanceller(registration))
    }

    class PlaylistSongsSnapshotListener(private val emitter: FlowableEmitter<TrackList>) : EventListener<DocumentSnapshot> {
        override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
            if (error != null) {
                // onError ends the Flowable, and the emitter then runs the cancellable, which
                // removes the snapshot listener.
                emitter.onError(error)
            } else if (value != null && value.exists()) {
                // Missing documents, and snapshots that toObject cannot map to a TrackList, emit
                // nothing.
                val songs = value.toObject(TrackList::class.java)

                songs?.let { emitter.onNext(songs) }
            }
        }
    }

    class PlaylistSongsRegistrationCanceller(private val registration: ListenerRegistration?) : Cancellable {
        override fun cancel() {
            registration?.remove()
        }
    }
}
