/*
 * Wraps a Firestore query for the playlist documents whose userId matches the id in sharedPrefs as
 * an RxJava Single source, for use with Single.create. Each subscription runs the query once. The
 * success listener emits the snapshot's document list and the failure listener emits the
 * exception, so one of them ends the Single.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class FirestorePlaylistSource(private val firestore: CloudDataSource) : SingleOnSubscribe<List<DocumentSnapshot>> {
    override fun subscribe(emitter: SingleEmitter<List<DocumentSnapshot>>) {
        // A query with no matches still succeeds, and the Single emits an empty document list
        // rather than an error.
        val task = firestore.db.collection("playlists")
            .whereEqualTo("userId", firestore.sharedPrefs.userId())
            .get()

        task.addOnSuccessListener(QuerySuccessListener(emitter))
        // Failures go to the emitter as errors, with the listener registered on TaskExecutors.MAIN_THREAD.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, QueryFailureListener(emitter))
    }

    class QuerySuccessListener(private val emitter: SingleEmitter<List<DocumentSnapshot>>) : OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(querySnapshot: QuerySnapshot) {
            emitter.onSuccess(querySnapshot.documents)
        }
    }

    class QueryFailureListener(private val emitter: SingleEmitter<List<DocumentSnapshot>>) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }
    }
}
