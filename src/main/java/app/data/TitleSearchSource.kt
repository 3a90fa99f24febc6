package app.data

import app.playlist.type.PlaylistType
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Queries the playlists whose "titleSplit" array contains a single word of the search text.
 * One source is created per word, and the results are combined by [SearchResultsZipper]
 * so that only playlists containing all the words are returned.
 */
class TitleSearchSource(
    private val repository: PlaylistRepository,
    private val searchText: String,
    private val playlistType: PlaylistType
) : SingleOnSubscribe<QuerySnapshot> {

    /**
     * Search text should be one word, because array-contains matches whole array elements only.
     */
    override fun subscribe(emitter: SingleEmitter<QuerySnapshot>) {
            val task = repository.getSearchQuery(searchText, playlistType).get()

            task.addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
                override fun onComplete(completedTask: Task<QuerySnapshot>) {
                    // A successful task may still carry a null result, which falls through to the
                    // error branches.
                    if (completedTask.isSuccessful && completedTask.result != null) {
                        // Each emit is guarded so a disposed subscriber never receives a late Task
                        // callback.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(completedTask.result!!)
                        }
                    } else if (completedTask.exception != null) {
                        if (!emitter.isDisposed) {
                            emitter.onError(completedTask.exception!!)
                        }
                    } else {
                        if (!emitter.isDisposed) {
                            // Covers a failed task with no exception, so the Single never hangs.
                            emitter.onError(UnknownError("Unknown error has occurred"))
                        }
                    }
                }
            })
    }
}
