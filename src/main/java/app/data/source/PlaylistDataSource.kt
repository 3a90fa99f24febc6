/*
 * Contract for playlist reads: an observed, limited query per playlist type that starts after a
 * given document, and a one-shot search returning document changes.
 */
package app.data.source

import app.playlist.type.PlaylistType
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Observable
import io.reactivex.Single

interface PlaylistDataSource {

    fun observeQuery(playlistType: PlaylistType, startAfter: DocumentSnapshot?, queryLimit: Long): Observable<QuerySnapshot>

    fun searchPlaylists(searchText: String, playlistType: PlaylistType): Single<List<DocumentChange>>
}
