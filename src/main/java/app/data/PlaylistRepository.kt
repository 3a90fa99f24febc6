/*
 * Builds Firestore queries for three playlist lists and exposes them as Rx streams: all playlists,
 * the user's favorites subcollection, and playlists whose userId matches the stored user. getQuery
 * pages through results newest-first, and observeQuery keeps a live listener on one page.
 * searchPlaylists runs one getSearchQuery per word through TitleSearchSource and zips the results
 * with SearchResultsZipper, which keeps only documents matched by every word.
 */
package app.data

import app.data.source.PlaylistDataSource
import app.prefs.SharedPrefs
import app.playlist.type.PlaylistType
import app.evtevan.errors.AppException
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Observable
import io.reactivex.Single

class PlaylistRepository(
    private val firestore: FirebaseFirestore,
    private val sharedPrefs: SharedPrefs
) : PlaylistDataSource {

    /**
     * startAfter is the last snapshot of the previous page, or null for the first page. For
     * example, with a limit of 20, passing the 20th document returns documents 21 to 40 in
     * descending timestampCreate order.
     */
    fun getQuery(
        playlistType: PlaylistType,
        startAfter: DocumentSnapshot?,
        queryLimit: Long
    ): Query {
        return when (playlistType) {
            PlaylistType.PLAYLISTS -> {
                if (startAfter == null) {
                    firestore.collection("playlists")
                        .orderBy("timestampCreate", Query.Direction.DESCENDING)
                        .limit(queryLimit)
                } else {
                    firestore.collection("playlists")
                        .orderBy("timestampCreate", Query.Direction.DESCENDING)
                        .startAfter(startAfter)
                        .limit(queryLimit)
                }
            }

            // Favorites live under favorites/{userId}/playlists_favorites. Here the limit is
            // applied to the result of the if expression, which has the same effect as the inline
            // limit in the PLAYLISTS branch.
            PlaylistType.FAVORITES -> {
                if (startAfter == null) {
                    firestore.collection("favorites")
                        .document(sharedPrefs.getUserId())
                        .collection("playlists_favorites")
                        .orderBy("timestampCreate", Query.Direction.DESCENDING)
                } else {
                    firestore.collection("favorites")
                        .document(sharedPrefs.getUserId())
                        .collection("playlists_favorites")
                        .orderBy("timestampCreate", Query.Direction.DESCENDING)
                        .startAfter(startAfter)
                }.limit(queryLimit)
            }

            // This combines an equality filter on userId with ordering on timestampCreate, and
            // Firestore needs a composite index for that pairing.
            PlaylistType.MY_PLAYLISTS -> {
                if (startAfter == null) {
                    firestore.collection("playlists")
                        .whereEqualTo("userId", sharedPrefs.getUserId())
                        .orderBy("timestampCreate", Query.Direction.DESCENDING)
                } else {
                    firestore.collection("playlists")
                        .whereEqualTo("userId", sharedPrefs.getUserId())
                        .orderBy("timestampCreate", Query.Direction.DESCENDING)
                        .startAfter(startAfter)
                }.limit(queryLimit)
            }
        }
    }

    /**
     * The snapshot listener emits again each time the page's results change, so the stream does
     * not complete on its own.
     */
    override fun observeQuery(
        playlistType: PlaylistType,
        startAfter: DocumentSnapshot?,
        queryLimit: Long
    ): Observable<QuerySnapshot> {
        return Observable.create { emitter ->
            val query = getQuery(playlistType, startAfter, queryLimit)

            val listenerRegistration = query.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                if (snapshot == null) {
                    if (!emitter.isDisposed) {
                        emitter.onError(AppException.UnknownException())
                    }
                } else {
                    // The disposed check stops emissions from callbacks that arrive after the
                    // subscriber has gone but before the listener is removed.
                    if (!emitter.isDisposed) {
                        emitter.onNext(snapshot)
                    }
                }
            }
            // Removing the registration on dispose stops the listener from reading and delivering
            // snapshots after unsubscribe.
            emitter.setCancellable { listenerRegistration.remove() }
        }
    }

    /**
     * Creates one Single per word from splitWords. For example, two words give two queries, and
     * only playlists returned by both are kept.
     */
    override fun searchPlaylists(
        searchText: String,
        playlistType: PlaylistType
    ): Single<List<DocumentChange>> {

        val searchQuerySources = searchText.splitWords().map {
            Single.create(TitleSearchSource(this, it, playlistType))
        }
        // zip waits for every word's query to finish, and a failure in any one of them fails the
        // whole search.
        return Single.zip(searchQuerySources, SearchResultsZipper)
    }

    /**
     * whereArrayContains matches one exact element of titleSplit. Each word is capped at its 50
     * newest matches, so a playlist that is outside one word's 50 is dropped when the results are
     * zipped.
     */
    fun getSearchQuery(searchText: String, playlistType: PlaylistType): Query {
        return when (playlistType) {

            PlaylistType.PLAYLISTS -> {
                firestore.collection("playlists")
                    .whereArrayContains("titleSplit", searchText)
                    .orderBy("timestampCreate", Query.Direction.DESCENDING)
                    .limit(50L)
            }

            PlaylistType.FAVORITES -> {
                firestore.collection("favorites")
                    .document(sharedPrefs.getUserId())
                    .collection("playlists_favorites")
                    .whereArrayContains("titleSplit", searchText)
                    .orderBy("timestampCreate", Query.Direction.DESCENDING)
                    .limit(50L)
            }

            // This query combines an equality filter, array-contains and ordering on a third
            // field.
            PlaylistType.MY_PLAYLISTS -> {
                firestore.collection("playlists")
                    .whereEqualTo("userId", sharedPrefs.getUserId())
                    .whereArrayContains("titleSplit", searchText)
                    .orderBy("timestampCreate", Query.Direction.DESCENDING)
                    .limit(50L)
            }
        }
    }
}
