/*
 * Checks PlaylistRepository queries and the CloudDataSource user-deletion chain against
 * FirebaseFirestore under Robolectric. Documents are written through doc and add. Their tasks
 * complete through the main looper, so every observer is settled by idling that looper before its
 * values are read.
 */
package app.data

import android.os.Looper
import app.playlist.type.PlaylistType
import app.prefs.SharedPrefsImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirestoreDataTest {

    private lateinit var db: FirebaseFirestore
    private val prefs = SharedPrefsImpl(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        FirebaseApp.clearInstancesForTest()
        db = FirebaseFirestore.getInstance()
        prefs.setUserId("u1")
    }

    /**
     * Walks the path two segments at a time as collection and document. For example,
     * favorites/u1/playlists_favorites/p3 resolves to document u1 in favorites, then document p3
     * in its playlists_favorites subcollection. Paths must have an even number of segments.
     */
    private fun doc(path: String) = path.split("/").chunked(2).fold(null as com.google.firebase.firestore.DocumentReference?) { d, (c, id) ->
        (d?.collection(c) ?: db.collection(c)).document(id)
    }!!

    /**
     * Writes the three fields the queries filter and sort on: owner, creation time in whole
     * seconds, and the title's words from splitWords.
     */
    private fun add(path: String, userId: String, second: Long, title: String) = doc(path)
        .set(mapOf("userId" to userId, "timestampCreate" to Timestamp(second, 0), "titleSplit" to title.splitWords()))

    /**
     * Idles the main looper ten times, so callbacks posted by earlier callbacks also get to run.
     */
    private fun <T> TestObserver<T>.settle() = apply { repeat(10) { shadowOf(Looper.getMainLooper()).idle() } }

    private fun ids(o: TestObserver<com.google.firebase.firestore.QuerySnapshot>) = o.settle().values().first().documents.map { it.id }

    @Test
    fun playlistsComeNewestFirstTwentyAPageAndFavoritesPerUser() {
        // Twenty-five playlists, where playlist i is owned by user ui and created at second i.
        for (i in 1..25) add("playlists/p$i", "u$i", i.toLong(), "list $i")
        add("favorites/u1/playlists_favorites/p3", "u3", 3, "list 3")
        add("favorites/u2/playlists_favorites/p4", "u4", 4, "list 4")
        val repository = PlaylistRepository(db, prefs)
        val first = repository.observeQuery(PlaylistType.PLAYLISTS, null, 20).test().settle().values().first()
        // Newest first with a page size of 20 gives p25 down to p6.
        assertEquals((25 downTo 6).map { "p$it" }, first.documents.map { it.id })
        // Passing the last document of the first page as the cursor returns the remaining five, p5
        // down to p1.
        assertEquals((5 downTo 1).map { "p$it" }, ids(repository.observeQuery(PlaylistType.PLAYLISTS, first.documents.last(), 20).test()))
        // Favorites come only from user u1's own subcollection, so p4, which u2 favourited, is
        // excluded.
        assertEquals(listOf("p3"), ids(repository.observeQuery(PlaylistType.FAVORITES, null, 20).test()))
        // Only p1 belongs to u1, the user id set in setUp.
        assertEquals(listOf("p1"), ids(repository.observeQuery(PlaylistType.MY_PLAYLISTS, null, 20).test()))
    }

    @Test
    fun searchKeepsPlaylistsHoldingEveryWord() {
        add("playlists/a", "u1", 1, "Summer Hits 2020")
        add("playlists/b", "u1", 2, "Summer Chill")
        add("playlists/c", "u2", 3, "Hits of the summer")
        // A playlist must contain every query word, regardless of case: a and c hold both summer
        // and hits, while b lacks hits.
        val found = PlaylistRepository(db, prefs).searchPlaylists("summer HITS", PlaylistType.PLAYLISTS).test().settle()
        assertEquals(setOf("a", "c"), found.values().first().map { it.document.id }.toSet())
    }

    @Test
    fun deletingAUserRemovesPlaylistsSongsFavoritesUserAndAccount() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("lena@example.com", "secret1")
        add("playlists/mine", "u1", 1, "mine")
        add("playlists/other", "u2", 2, "other")
        for (path in listOf("playlist_songs/mine", "playlist_songs/other", "users/u1", "favorites/u1")) doc(path).set(mapOf("x" to 1))
        val source = CloudDataSource(prefs, db, auth)
        // The source emits the user's data, the flat mapper turns it into document references, and
        // DeleteDocumentsFunction deletes them; the casts only adapt the raw generic types.
        Single.create(FirestorePlaylistSource(source)).flatMap(PlaylistsFlatMapper<Any, Any>(source) as io.reactivex.functions.Function<Any, Single<List<com.google.firebase.firestore.DocumentReference>>>)
            .flatMapCompletable(DeleteDocumentsFunction<Any, Any>(source) as io.reactivex.functions.Function<Any, io.reactivex.Completable>)
            .test().settle().assertComplete()
        val left = listOf("playlists/mine", "playlist_songs/mine", "users/u1", "favorites/u1", "playlists/other", "playlist_songs/other")
            .map { TestObserver<Boolean>().also { o -> Single.create<Boolean> { e -> doc(it).get().addOnSuccessListener { s -> e.onSuccess(s.exists()) } }.subscribe(o) }.settle().values().first() }
        // Only u1's playlist, its songs, its user document and its favorites are gone; u2's
        // playlist and songs remain.
        assertEquals(listOf(false, false, false, false, true, true), left)
        // The account itself is removed too, leaving no signed-in user.
        assertNull(auth.currentUser)
    }
}
