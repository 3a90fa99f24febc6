/*
 * Robolectric end-to-end runs of the playlist screens of MainActivity against Firestore,
 * FirebaseAuth and the MusicApiStandIn server. Each test seeds documents or a stored token, drives
 * the screens with clicks and text, and uses await() to wait until a condition on the shown
 * fragment or on Firestore holds. shown() reads the fragment in the frame container, doc() turns a
 * slash path into a document reference, and info() builds the PlaylistInfo2 used for seeding. The
 * server starts before the activity is built and stops after each test.
 */
package app.playlist

import app.await
import app.binding
import app.firstRowShown
import app.installPicasso
import android.os.Looper
import android.view.View
import app.evtevan.R
import com.afollestad.materialdialogs.actions.getActionButton
import app.evtevan.api.MusicApiStandIn
import app.evtevan.service.MusicService
import app.evtevan.ui.main.MainActivity
import app.getplaylist.GetPlaylistFragment
import app.playlist.detail.PlaylistDetailsFragment
import app.playlist.details.AddPlaylistDetailsFragment
import app.playlist.list.PlaylistsFragment
import app.playlist.model.LocalSong
import app.playlist.model.PlaylistInfo2
import app.playlist.model.TrackList
import app.prefs.SharedPrefsImpl
import app.data.splitWords
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.Timestamp
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaylistJobsTest {

    private val prefs = SharedPrefsImpl(RuntimeEnvironment.getApplication())
    private lateinit var db: FirebaseFirestore
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        installPicasso()
        FirebaseApp.clearInstancesForTest()
        db = FirebaseFirestore.getInstance()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("lena@example.com", "secret1")
        // The stored id u1 is the owner in info("u1") and in the favorites/u1 paths below.
        prefs.setUserId("u1")
        prefs.setUserName("lena")
        // Started before the activity is built, so evtevan.api.base is already set when the first
        // screen comes up.
        MusicApiStandIn.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = MusicApiStandIn.stop()


    /**
     * Null both while the frame is empty and while it holds another fragment type, so await()
     * conditions written with ?. simply keep waiting.
     */
    private inline fun <reified F> shown() = activity.supportFragmentManager.findFragmentById(R.id.frame) as? F

    /**
     * Folds the path two segments at a time, collection then document:
     * favorites/u1/playlists_favorites/p1 gives collection favorites, document u1, subcollection
     * playlists_favorites, document p1. An odd number of segments throws in the destructuring.
     */
    private fun doc(path: String) = path.split("/").chunked(2).fold(null as com.google.firebase.firestore.DocumentReference?) { d, (c, id) ->
        (d?.collection(c) ?: db.collection(c)).document(id)
    }!!

    /**
     * Waits for the read to complete before taking its result, since getResult throws while the
     * task is running.
     */
    private fun docExists(path: String) = doc(path).get().also { await(path) { it.isComplete } }.result!!.exists()

    /**
     * Owner id first, then Deezer playlist 9001 titled Harbor Nights; tests copy it to vary the
     * title, its split words and the creation time.
     */
    private fun info(userId: String) = PlaylistInfo2(userId, "someone", "9001", "Harbor Nights", listOf("harbor", "nights"),
        "https://www.deezer.com/playlist/9001", "", 200, 1, "", "Deezer", MusicService.DEEZER)

    private fun linkBinding() = binding(shown<GetPlaylistFragment>()!!) as app.databinding2.PlaylistLinkBinding

    private val songs = TrackList(listOf(LocalSong(1, "710001", "Mara Vale", "Glass City", "Live", "", 200)))

    @Test
    fun publishFromTheListWritesThePlaylistAndBringsBackTheListShowingIt() {
        // The server accepts an authorized Deezer call only with a token that load() put in its
        // set, so this stored token has to be one of those.
        prefs.preferences.edit().putString("DEEZER_ACCESS_TOKEN", "dz-demo-token").commit()
        await("explore") { shown<PlaylistsFragment>()?.isResumed == true }
        shown<PlaylistsFragment>()!!.binding.fabAddPlaylist.performClick()
        await("link screen") { shown<GetPlaylistFragment>()?.isResumed == true }
        val link = linkBinding()
        link.containerMusicServices.imgDeezer.performClick()
        link.editTextPlaylistLink.setText("https://www.deezer.com/en/playlist/9001")
        link.btnContinue.performClick()
        // Paper Lanterns, not the seeded Glass City, is expected first, because this playlist is
        // read from the server's Deezer playlist 9001.
        await("publish screen showing its songs") { firstRowShown(shown<AddPlaylistDetailsFragment>()?.view) == "Paper Lanterns" }
        shown<AddPlaylistDetailsFragment>()!!.binding.btnShare.performClick()
        await("back on the list, showing the playlist") {
            firstRowShown(shown<PlaylistsFragment>()?.view, R.id.txt_playlist_title) == "Harbor Nights" }
        // An empty back stack means the link and publish screens were popped rather than left
        // under the list.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        // single() fails unless exactly one playlist document was written, and its owner must be
        // the stored id u1.
        val saved = db.collection("playlists").get().also { await("query") { it.isComplete } }.result!!.documents.single()
        assertEquals("u1", saved.data!!["userId"])
        // The song list and the owner's favorite are both keyed by the new playlist's document id.
        assertTrue(docExists("playlist_songs/${saved.id}") && docExists("favorites/u1/playlists_favorites/${saved.id}"))
        activity.findViewById<View>(R.id.action_my_zone).performClick()
        await("my playlists list") { shown<PlaylistsFragment>()?.adapter?.itemCount == 1 }
    }

    @Test
    fun favoriteMovesTheCountByOnePerTapAndTheOwnerDeletes() {
        doc("playlists/p1").set(info("u1"))
        doc("playlist_songs/p1").set(songs)
        activity.showPlaylistDetails(info("u1"), "p1")
        await("details showing its song") { firstRowShown(shown<PlaylistDetailsFragment>()?.view) == "Glass City" }
        val fragment = shown<PlaylistDetailsFragment>()!!
        // Successive taps must bring favoritesCount to 1, 0 and 1; each tap waits for its value,
        // so a tap that moved the count by two would never match.
        for (expected in listOf(1L, 0L, 1L)) {
            fragment.binding.containerFavorite.btnFavorite.performClick()
            await("favorites count $expected") {
                (doc("playlists/p1").get().result?.data?.get("favoritesCount") as? Number)?.toLong() == expected
            }
        }
        // Calls the presenter's delete confirmation directly, with weak references to the context
        // and the fragment and a callback that sets deleted, then presses POSITIVE on the dialog
        // it shows.
        var deleted = false
        (fragment.presenter as app.playlist.detail.PlaylistDetailsPresenter).showDeleteConfirmation(
            java.lang.ref.WeakReference(fragment.requireContext()), java.lang.ref.WeakReference(fragment)) { deleted = true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog)
            .getActionButton(com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick()
        await("deleted") { deleted }
        // none() holds only when the playlist, its songs and the owner's favorite are all gone.
        assertTrue(listOf("playlists/p1", "playlist_songs/p1", "favorites/u1/playlists_favorites/p1").none { docExists(it) })
    }

    @Test
    fun aPastedDeezerLinkIsReadAndABadLinkShowsItsError() {
        prefs.preferences.edit().putString("DEEZER_ACCESS_TOKEN", "dz-demo-token").commit()
        activity.showGetPlaylist("PLAYLIST_PUBLISH_ACTION", false)
        await("link screen") { shown<GetPlaylistFragment>()?.isResumed == true }
        val binding = linkBinding()
        binding.containerMusicServices.imgDeezer.performClick()
        binding.editTextPlaylistLink.setText("https://www.deezer.com/en/album/1")
        binding.btnContinue.performClick()
        // Read without waiting, so the album link must be refused within the click.
        assertEquals("Invalid playlist link", ShadowToast.getTextOfLatestToast())
        (activity.getSystemService(android.content.ClipboardManager::class.java)).setPrimaryClip(android.content.ClipData.newPlainText("", "https://www.deezer.com/en/playlist/9001?utm_source=deezer&utm_medium=share"))
        // The clipboard link has tracking query parameters after the id; it must still be read as
        // playlist 9001, Harbor Nights.
        binding.btnPasteClipboard.performClick()
        binding.btnContinue.performClick()
        await("publish screen with the read playlist") { shown<AddPlaylistDetailsFragment>() != null }
        assertEquals("Harbor Nights", shown<AddPlaylistDetailsFragment>()!!.binding.playlist!!.title)
    }

    @Test
    fun listsShowNewestFirstByPagesAndRefreshSearchAndAdd() {
        fun list() = shown<PlaylistsFragment>()?.takeIf { it.isResumed }
        // Ids of the loaded items in adapter order, or null while no resumed list is shown.
        fun ids() = list()?.adapter?.snapshots?.map { it.id }
        // Maps a range to ids, e.g. p(20 downTo 5 step 5) gives p20, p15, p10, p5.
        fun p(range: IntProgression) = range.map { "p$it" }
        for ((tab, text) in listOf(R.id.action_my_zone to R.string.playlists_my_playlists_empty_title,
            R.id.action_favorites to R.string.playlists_favorites_empty_title, R.id.action_explore to R.string.playlists_empty_title)) {
            activity.findViewById<View>(tab).performClick()
            await("empty text") { list()?.binding?.emptyText?.run { isShown && this.text == activity.getString(text) } == true }
        }
        // Seeds 23 playlists created at second 1000 + i, so p23 is the newest. i % 3 picks the
        // title (1 gives Harbor Nights, 2 City, 0 Harbor Days); odd i are owned by u1 and even i
        // by u2, and each fifth one is a favorite of u1.
        for (i in 1..23) {
            val title = listOf("Harbor Days", "Harbor Nights", "City")[i % 3] + " $i"
            val playlist = info("u${2 - i % 2}").copy(title = title, titleSplit = title.splitWords(), timestampCreate = Timestamp(1000L + i, 0))
            doc("playlists/p$i").set(playlist)
            if (i % 5 == 0) doc("favorites/u1/playlists_favorites/p$i").set(app.playlist.model.PlaylistFavorite(playlist, 1, playlist.timestampCreate))
        }
        activity.findViewById<View>(R.id.action_my_zone).performClick()
        // Only u1's odd ids, newest first: p23, p21 and so on down to p1.
        await("my playlists") { ids() == p(23 downTo 1 step 2) }
        activity.findViewById<View>(R.id.action_favorites).performClick()
        await("favorites") { ids() == p(20 downTo 5 step 5) }
        activity.findViewById<View>(R.id.action_explore).performClick()
        // Explore shows all owners' playlists; the first page is expected to hold the 20 newest,
        // p23 to p4.
        await("first page") { ids() == p(23 downTo 4) }
        val b = list()!!.binding
        // Scrolling far down must load the remaining three, p3 to p1.
        b.recyclerView.scrollBy(0, 100000)
        await("next page") { ids() == p(23 downTo 1) }
        // Calls the private mListener of SwipeRefreshLayout by reflection, as a swipe would; the
        // reload must end the refresh and show only the first page again.
        b.swipeRefresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(b.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await("reloaded") { !b.swipeRefresh.isRefreshing && ids() == p(23 downTo 4) }
        b.editTxtSearch.requestFocus()
        b.editTxtSearch.setText("nights HARBOR")
        // The words must match in any order and case, and only Harbor Nights titles hold both: i %
        // 3 == 1, so p22, p19 and so on down to p1.
        await("search") { ids() == p(22 downTo 1 step 3) }
        b.editTxtSearch.setText("")
        b.editTxtSearch.clearFocus()
        await("restored") { ids() == p(23 downTo 4) }
        b.fabAddPlaylist.performClick()
        await("link screen") { shown<GetPlaylistFragment>()?.arguments?.getString("GET_PLAYLIST_ACTION") == "PLAYLIST_PUBLISH_ACTION" }
    }

    @Test
    fun detailsPlayOpensTheLinkAndConvertOpensTheConverter() {
        // Owned by u2, so the stored user u1 is not its owner here.
        doc("playlists/p1").set(info("u2"))
        doc("playlist_songs/p1").set(songs)
        activity.showPlaylistDetails(info("u2"), "p1")
        await("details showing its song") { firstRowShown(shown<PlaylistDetailsFragment>()?.view) == "Glass City" }
        val binding = shown<PlaylistDetailsFragment>()!!.binding
        binding.containerPlay.btnPlay.performClick()
        // performClick() returns true only once a snackbar action with a click listener exists, so
        // this waits for that action and taps it.
        await("snackbar") { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)?.performClick() == true }
        // The tap must start an activity whose data is the playlist's link.
        assertEquals(info("u2").link, shadowOf(activity).nextStartedActivity.dataString)
        binding.containerConvert.btnConvert.performClick()
        await("converter") { shown<app.convert.result.ConverterFragment>()?.binding?.playlist?.title == "Harbor Nights" }
    }
}
