/*
 * Drives the main screen's converter tab end to end under Robolectric against MusicApiStandIn.
 * openLink submits a playlist link and login replays the service's auth page as an activity
 * result. convert picks the destination and waits for matches, and save confirms, reaches the
 * finish screen and returns the link that play opens. Tests call these helpers in that order,
 * because each one waits for the screen the previous one leaves. The shared state is the
 * preferences store, where tests seed or read tokens and user ids; executorsEnded compares
 * executor threads with those recorded in setUp.
 */
package app.convert

import app.await
import app.executorThreads
import app.binding
import app.firstRowShown
import app.installPicasso
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.convert.finish.ConverterFinishFragment
import app.convert.result.ConverterFragment
import app.databinding2.PlaylistLinkBinding
import app.databinding2.SongListBindingBase
import app.data.DeezerConverter
import app.data.SpotifyPlaylistRepository
import app.di.module.NetworkModule
import app.evtevan.R
import app.evtevan.api.MusicApiStandIn
import app.evtevan.ui.main.MainActivity
import app.evtevan.ui.main.authwebview.AuthWebViewActivity
import app.getplaylist.GetPlaylistFragment
import app.match.result.SearchSongResult
import app.prefs.SharedPrefsImpl
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Connect and convert, run from the main screen's converter tab on the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertJobsTest {

    /**
     * Tests write tokens here before acting and read them back afterwards, expecting the app to
     * have used and updated the same store.
     */
    private val prefs = SharedPrefsImpl(RuntimeEnvironment.getApplication())
    /**
     * Being lazy, the client is built on its first use inside a test, after setUp has started
     * MusicApiStandIn.
     */
    private val api by lazy { with(NetworkModule.INSTANCE) { provideApi(provideRetrofit(provideOkHttpClient(), provideMoshi())) } }
    private lateinit var activity: MainActivity
    /**
     * Recorded before the activity exists, so executorsEnded waits only for threads the conversion
     * itself started.
     */
    private lateinit var threadsAtStart: Set<Thread>

    @Before
    fun setUp() {
        installPicasso()
        // Clears Firebase instances left by an earlier test, so the user created next belongs to
        // this test alone.
        FirebaseApp.clearInstancesForTest()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("lena@example.com", "secret1")
        prefs.setUserId("u1")
        MusicApiStandIn.start()
        // Must come before the activity is built; otherwise threads started at launch would count
        // as already present.
        threadsAtStart = executorThreads()
        // setup() takes the activity through create, start and resume, so the converter tab can be
        // clicked at once.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = MusicApiStandIn.stop()


    /**
     * A safe cast returns null while the frame is empty or holds another fragment, so await
     * conditions can poll this before the screen arrives.
     */
    private inline fun <reified F> shown() = activity.supportFragmentManager.findFragmentById(R.id.frame) as? F

    /**
     * Returns one value per key in the given order, with an empty string for a key never stored;
     * the cancelled-login test compares against five empty strings.
     */
    private fun prefs(vararg keys: String) = keys.map { prefs.preferences.getString(it, "") }

    /** Opens the converter tab and submits the link of a playlist on the given service. */
    private fun openLink(spotify: Boolean, link: String) {
        activity.findViewById<View>(R.id.action_converter).performClick()
        // The binding is read only once the fragment has resumed, because before that it may not
        // exist yet.
        await("link screen") { shown<GetPlaylistFragment>()?.isResumed == true }
        val binding = binding(shown<GetPlaylistFragment>()!!) as PlaylistLinkBinding
        (if (spotify) binding.containerMusicServices.imgSpotify else binding.containerMusicServices.imgDeezer).performClick()
        binding.editTextPlaylistLink.setText(link)
        binding.btnContinue.performClick()
    }

    /** Plays the service's login page: it redirects to the app's redirect URI with this code. */
    private fun login(redirect: String?) {
        // The app starts the auth page for a result; that intent is rebuilt here as its own
        // activity, and its result code and intent are then delivered back to the main activity.
        val started = shadowOf(activity).nextStartedActivityForResult
        val page = Robolectric.buildActivity(AuthWebViewActivity::class.java, started.intent).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        // A null redirect takes the back path, which is a cancelled login; otherwise the web view
        // client is handed the redirect URL as though the page had navigated to it.
        if (redirect == null) page.onBackPressed() else shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    /** Picks the destination, converts, and returns the converter once its results show. */
    private fun convert(toSpotify: Boolean, login: String? = null): ConverterFragment {
        await("converter") { shown<ConverterFragment>()?.isResumed == true }
        val converter = shown<ConverterFragment>()!!
        val services = converter.binding.containerMusicServices
        (if (toSpotify) services.imgSpotify else services.imgDeezer).performClick()
        converter.binding.btnConvert.performClick()
        if (login != null) login(login)
        // The convert button's label turns into the save text once results are in, so that label
        // is the signal that matching finished.
        await("results") { converter.binding.btnConvert.text == activity.getString(R.string.save) }
        assertEquals("Paper Lanterns", firstRowShown(converter.view))
        // The progress overlay must be hidden as well, not just the list filled.
        assertEquals(false, converter.binding.containerProgress.root.isShown)
        return converter
    }

    /** Each load, conversion and export runs on a single-thread executor of its own, which ends with it. */
    private fun executorsEnded() = await("the executors' threads end") { (executorThreads() - threadsAtStart).isEmpty() }

    /**
     * Pairs each row's song id with its found flag, in adapter order; the cast expects every row
     * to be a SearchSongResult.
     */
    private fun songs(converter: ConverterFragment) = converter.songsAdapter!!.songs.map { (it as SearchSongResult).run { songId to found } }

    /** Saves the found songs past the not-available dialog; on the finish screen, play opens the new playlist's link. */
    private fun save(converter: ConverterFragment): String {
        // With results shown, this same button now saves.
        converter.binding.btnConvert.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        await("finish screen") { shown<ConverterFinishFragment>()?.isResumed == true }
        val finish = binding(shown<ConverterFinishFragment>()!!) as SongListBindingBase
        // The finish screen must show the same playlist title the converter had.
        assertEquals(converter.binding.playlist!!.title, finish.playlist!!.title)
        assertEquals("Paper Lanterns", firstRowShown(shown<ConverterFinishFragment>()!!.view))
        finish.containerPlay.btnPlay.performClick()
        // Pressing play shows a snackbar whose action opens the new playlist, so the test waits
        // for that action view to exist.
        await("snackbar") { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        return shadowOf(activity).nextStartedActivity.dataString!!
    }

    @Test
    fun deezerPlaylistGoesToSpotifyAfterTheStoredTokenIsRefreshed() {
        // The Spotify access token is stale while the refresh token is valid, so the conversion
        // has to refresh before it can search; the check made after the checkbox toggles confirms
        // that a new token was stored.
        prefs.preferences.edit().putString("DEEZER_ACCESS_TOKEN", "dz-demo-token").putString("SPOTIFY_ACCESS_TOKEN", "stale")
            .putString("SPOTIFY_REFRESH_TOKEN", "sp-demo-refresh").putString("SPOTIFY_USER_ID", "lena.listens").commit()
        openLink(false, "https://www.deezer.com/en/playlist/9001")
        val converter = convert(toSpotify = true)
        // Ids starting with 7 stay as given and are expected unfound; every other id becomes a
        // Spotify track URI marked found, which gives 5 found out of 7.
        val expected = listOf("1NvHbPaperLanterns0001", "1NvHbGlassCityLive0002", "1NvHbNorthernLights004", "2MrTdSaltwaterRemix002", "730002",
            "710005", "3QtEnLowVoltageEdit003").map { if (it.startsWith("7")) it to false else "spotify:track:$it" to true }
        assertEquals(expected, songs(converter))
        assertEquals(activity.getString(R.string.converter_number_of_tracks_found_format, 5, 7), converter.binding.txtNumberOfTracks.text.toString())
        // Ticking the box leaves only the two unfound rows, in their original order; the second
        // click restores the full list before saving.
        converter.binding.cbShowNotFoundSongs.performClick()
        assertEquals(expected.filter { !it.second }, songs(converter))
        await("not-found rows") { firstRowShown(converter.view) == "Static Hearts" }
        converter.binding.cbShowNotFoundSongs.performClick()
        assertEquals(true, prefs("SPOTIFY_ACCESS_TOKEN")[0]!!.startsWith("sp-"))
        val link = save(converter)
        assertEquals("spotify:playlist:", link.substringBeforeLast(':') + ":")
        val id = link.substringAfterLast(':')
        val created = SpotifyPlaylistRepository(api, prefs).getPlaylist(id).blockingGet().playlistSongs.songs.map { it.id }
        // The created playlist holds only the five found tracks, as bare ids, in the order the
        // converter listed them.
        assertEquals(expected.filter { it.second }.map { it.first.substringAfterLast(':') }, created)
        executorsEnded()
    }

    @Test
    fun spotifyPlaylistGoesToDeezerAfterLoggingInToBoth() {
        openLink(true, "https://open.spotify.com/playlist/5pLEveningMix000000001")
        // Logging in to Spotify happens right after the link is submitted, before the converter
        // screen opens.
        login("https://127.0.0.1/spotify?code=sp-code")
        await("spotify connected") { prefs("SPOTIFY_USER_ID") == listOf("lena.listens") }
        // Both Spotify tokens must be stored, and they must differ from each other.
        assertEquals(2, prefs("SPOTIFY_ACCESS_TOKEN", "SPOTIFY_REFRESH_TOKEN").filter { it!!.startsWith("sp-") }.distinct().size)
        // The Deezer login happens during convert, when Deezer is picked as the destination.
        val converter = convert(toSpotify = false, login = "https://127.0.0.1/deezer?code=dz-code")
        assertEquals("5550001", prefs("DEEZER_USER_ID")[0])
        assertEquals(true, prefs("DEEZER_ACCESS_TOKEN")[0]!!.startsWith("de-"))
        // Here the ids starting with 7 are the found Deezer tracks, and the two Spotify-style ids
        // are unfound.
        val expected = listOf("710001", "710002", "710004", "720002", "2MrTdUndertow000000003", "1NvHbEmberRoad00000005", "730003")
            .map { it to it.startsWith("7") }
        assertEquals(expected, songs(converter))
        assertEquals(activity.getString(R.string.converter_number_of_tracks_found_format, 5, 7), converter.binding.txtNumberOfTracks.text.toString())
        val link = save(converter)
        assertEquals("https://www.deezer.com/playlist/", link.substringBeforeLast('/') + "/")
        val created = DeezerConverter(api, prefs).loadPlaylist(link.substringAfterLast('/')).blockingGet().playlistSongs.songs.map { it.id }
        assertEquals(expected.filter { it.second }.map { it.first }, created)
        executorsEnded()
    }

    @Test
    fun aCancelledLoginOrARefusedCodeStoresNothing() {
        // Waits until the latest toast has exactly this text; the await fails after its time limit
        // otherwise.
        val toast = { text: String -> await(text) { ShadowToast.getTextOfLatestToast() == text } }
        openLink(true, "https://open.spotify.com/playlist/5pLEveningMix000000001")
        // Backing out of the auth page must produce the unsuccessful-login message.
        login(null)
        toast(activity.getString(R.string.error_login_unsuccessful))
        openLink(true, "https://open.spotify.com/playlist/5pLEveningMix000000001")
        // An empty code is refused by the token request, and its HTTP error text reaches the
        // toast.
        login("https://127.0.0.1/spotify?code=")
        toast("HTTP 400 Bad Request")
        openLink(false, "https://www.deezer.com/en/playlist/9001")
        login("https://127.0.0.1/deezer?code=")
        toast("Couldn't authenticate")
        val keys = arrayOf("DEEZER_ACCESS_TOKEN", "DEEZER_USER_ID", "SPOTIFY_ACCESS_TOKEN", "SPOTIFY_REFRESH_TOKEN", "SPOTIFY_USER_ID")
        // After all three failed attempts, none of the five token or user-id keys holds a value.
        assertEquals(List(5) { "" }, prefs(*keys))
    }
}
