/*
 * Wraps Firebase Auth and Firestore calls in RxJava Completable and Single streams. Each stream
 * creates its task only on subscription, then passes the task's success or failure to the emitter.
 * The user id from sharedPrefs picks the documents that are deleted.
 */
package app.data

import app.data.source.UserDataSource
import app.prefs.SharedPrefs
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Completable
import io.reactivex.Single

class CloudDataSource(
    val sharedPrefs: SharedPrefs,
    val db: FirebaseFirestore,
    val auth: FirebaseAuth,
) : UserDataSource {

    /**
     * Deletes the account of the signed-in Firebase user, so a user must be signed in when this is
     * subscribed.
     */
    override fun deleteUser(): Completable {
        return Completable.create { emitter ->
            val task = auth.currentUser!!.delete()
            task.addOnSuccessListener {
                emitter.onComplete()
            }
            task.addOnFailureListener { exception ->
                emitter.onError(exception)
            }
        }
    }

    /**
     * Queues users/{id}, favorites/{id} and every passed reference in one write batch, so
     * Firestore applies all the deletions or none of them. With an empty list, the two user
     * documents are still deleted.
     */
    override fun deleteUserData(docsToDelete: List<DocumentReference>): Completable {
        return Completable.create { emitter ->
            val userDocument = db.collection("users")
                .document(sharedPrefs.getUserId())
            val favoritesDocument = db.collection("favorites")
                .document(sharedPrefs.getUserId())

            val batch = db.batch()
            batch.delete(userDocument)
            batch.delete(favoritesDocument)

            docsToDelete.forEach {
                batch.delete(it)
            }

            val task = batch.commit()
            task.addOnSuccessListener {
                emitter.onComplete()
            }
            task.addOnFailureListener { exception ->
                emitter.onError(exception)
            }
        }
    }

    /**
     * Reads playlist_songs/{id} once. A missing document still succeeds, with a snapshot whose
     * exists() is false.
     */
    fun loadPlaylistSongs(id: String): Single<DocumentSnapshot> {
        return Single.create { emitter ->
            val task = db.collection("playlist_songs")
                .document(id)
                .get()
            task.addOnSuccessListener { snapshot ->
                emitter.onSuccess(snapshot)
            }
            task.addOnFailureListener { exception ->
                emitter.onError(exception)
            }
        }
    }
}
