/*
 * Drives the main screen. It routes callbacks from child fragments to MainView navigation, tracks
 * the selected bottom tab, and runs the Deezer and Spotify code-for-token exchanges as RxJava
 * chains. Network work runs on the io scheduler and results arrive on the main thread. The
 * lateinit fields must be assigned before use: auth before observeConnectivity, playlistService
 * and sharedPrefs before either authenticate call or logout. The subscription field holds the
 * running auth chain until onDestroy disposes it.
 */
package app.connect

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.convert.finish.ConverterFinishFragment
import app.convert.result.ConverterFragment
import app.data.DeezerConverter
import app.data.SpotifyPlaylistRepository
import app.events.AuthenticateUserEvent
import app.events.RxBus
import app.getplaylist.GetPlaylistFragment
import app.mvp.BasePresenter
import app.playlist.details.AddPlaylistDetailsFragment
import app.playlist.detail.PlaylistDetailsFragment
import app.playlist.list.PlaylistsFragment
import app.playlist.type.PlaylistType
import app.evtevan.R
import app.evtevan.api.MusicApi
import app.evtevan.model.spotify.SpotifyAuth
import app.evtevan.ui.main.authwebview.AuthWebViewActivity
import app.evtevan.ui.settings.SettingsFragment
import app.prefs.SharedPrefs
import app.prefs.SharedPrefsImpl
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class MainPresenter(mainView: MainView) : BasePresenter<MainView>(mainView) {

    /**
     * Used only by the two authenticate methods; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playlistService: MusicApi

    /**
     * Passed to the Deezer converter and Spotify repository. logout casts it to SharedPrefsImpl,
     * so any other implementation throws ClassCastException there.
     */
    lateinit var sharedPrefs: SharedPrefs
    lateinit var auth: FirebaseAuth

    /**
     * Holds a MainTab index for the last recognised navigation item and starts at 0.
     */
    var selectedTab: Int = 0

    /**
     * Keeps the chain from the most recent authenticate call so onDestroy can dispose it.
     */
    var subscription: Disposable? = null

    /**
     * Lazy creation keeps one listener instance, so the object removed in
     * stopObservingConnectivity is the same one added in observeConnectivity.
     */
    private val authListener by lazy {
        AuthStateHolderListener(this)
    }

    override fun observeConnectivity() {
        super.observeConnectivity()
        auth.addAuthStateListener(authListener)
    }

    override fun stopObservingConnectivity() {
        super.stopObservingConnectivity()
        auth.removeAuthStateListener(authListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending token exchange from calling its consumers after the presenter
        // is destroyed.
        subscription?.dispose()
    }

    /**
     * The extra tells the web view which service to sign in to. The two services use different
     * request codes (1010 here, 1011 for Spotify), so a returned result can be matched to its
     * flow.
     */
    fun startDeezerAuth(activity: Activity) {
        activity.startActivityForResult(
            Intent(activity, AuthWebViewActivity::class.java)
                .apply { putExtra(AuthWebViewActivity.INTENT_EXTRA_STRING_MUSIC_SERVICE, "DEEZER") }, 1010
        )
    }

    fun startSpotifyAuth(activity: Activity) {
        activity.startActivityForResult(
            Intent(activity, AuthWebViewActivity::class.java)
                .apply { putExtra(AuthWebViewActivity.INTENT_EXTRA_STRING_MUSIC_SERVICE, "SPOTIFY") }, 1011
        )
    }

    /**
     * Exchanges the Deezer web-view code for a token, then stores the token and the Deezer user id.
     */
    fun authenticateDeezer(code: String) {
        // The raw token response goes through AccessTokenParser.INSTANCE, and its output feeds
        // DeezerUserFetcher wrapped around a DeezerConverter. The casts make the helpers fit
        // flatMap's Function type. Success and failure each get a consumer holding this presenter.
        subscription = playlistService.getDeezerAccessToken("https://connect.deezer.com/oauth/access_token.php",
            AuthWebViewActivity.DEEZER_APP_ID, "YOUR_DEEZER_SECRET", code)
            .flatMap(AccessTokenParser.INSTANCE as Function<String, Single<String>>)
            .flatMap(DeezerUserFetcher<Any, Any>(DeezerConverter(playlistService, sharedPrefs)) as Function<String, Single<Any>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeezerAuthConsumer(this), DeezerAuthErrorConsumer(this))
    }

    /**
     * Exchanges the Spotify web-view code for tokens, then stores them with the Spotify user id.
     */
    fun authenticateSpotify(code: String) {
        // A new repository is built per call. It supplies the Basic authorization header for the
        // token request and is handed to SpotifyUserFetcher.
        val repository = SpotifyPlaylistRepository(playlistService, sharedPrefs)
        // This is an authorization-code grant, and the redirect URI sent here must match the one
        // the web view used when the code was issued.
        subscription = playlistService.getSpotifyAuthToken("https://accounts.spotify.com/api/token", repository.basicAuthHeader(),
            "authorization_code", code, AuthWebViewActivity.SPOTIFY_REDIRECT_URI)
            .flatMap(SpotifyUserFetcher<Any, Any>(repository) as Function<SpotifyAuth, Single<Any>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SpotifyAuthConsumer(this), SpotifyAuthErrorConsumer(this))
    }

    /**
     * The unauthenticated event is posted before the error is handled. handleDeezerAuthError does
     * the same two steps in reverse order.
     */
    fun handleAuthError(e: Throwable) {
        RxBus.post(AuthenticateUserEvent(isAuthenticated = false))
        handleError(e)
    }

    fun handleDeezerAuthError(e: Throwable) {
        handleError(e)
        RxBus.post(AuthenticateUserEvent(isAuthenticated = false))
    }

    /**
     * The back stack is cleared for every id. An id not listed below leaves selectedTab unchanged.
     */
    fun onNavigationItemSelected(item: Int) {
        // Clearing the back stack first means the new section never opens on top of a previous
        // section's detail screens.
        view.clearBackStack()
        // For example, R.id.action_converter opens GetPlaylist with the convert action and true,
        // and sets selectedTab to TAB_CONVERTER.index.
        when (item) {
            R.id.action_my_zone -> {
                view.setPlaylistType(PlaylistType.MY_PLAYLISTS)
                selectedTab = MainTab.TAB_MY_PLAYLISTS.index
            }
            R.id.action_favorites -> {
                view.setPlaylistType(PlaylistType.FAVORITES)
                selectedTab = MainTab.TAB_FAVORITES.index
            }
            R.id.action_converter -> {
                // This literal is one of the two that bindGetPlaylistFragment compares against;
                // there it routes a submitted link to the converter.
                view.showGetPlaylist("PLAYLIST_CONVERT_ACTION", true)
                selectedTab = MainTab.TAB_CONVERTER.index
            }
            R.id.action_settings -> {
                view.navigateToSettings()
                selectedTab = MainTab.TAB_SETTINGS.index
            }
            R.id.action_explore -> {
                view.setPlaylistType(PlaylistType.PLAYLISTS)
                selectedTab = MainTab.TAB_EXPLORE.index
            }
        }
    }

    /**
     * Like every bind method here, this one only sets callbacks when the safe cast succeeds. A
     * fragment of any other type passes through unchanged.
     */
    fun bindSettingsFragment(fragment: Fragment) {
        val settingsFragment = fragment as? SettingsFragment
        settingsFragment?.apply {
            logoutCallback = { logout() }
            feedbackCallback = { this@MainPresenter.view.sendFeedback() }
        }
    }

    fun bindPlaylistDetailsFragment(fragment: Fragment) {
        val detailsFragment = fragment as? PlaylistDetailsFragment
        detailsFragment?.apply {
            // Playing and finishing a conversion both end in showSnackbar with a link and a music
            // service.
            onPlay = { link, musicService -> this@MainPresenter.view.showSnackbar(link, musicService) }
            onConvert = { playlist -> this@MainPresenter.view.showConverter(playlist) }
            onDeleted = { this@MainPresenter.view.navigateBack() }
        }
    }

    fun bindPlaylistsFragment(fragment: Fragment) {
        val playlistsFragment = fragment as? PlaylistsFragment
        playlistsFragment?.apply {
            // Adding a playlist reuses the GetPlaylist screen with the publish action and false,
            // unlike the converter tab, which passes true.
            onAddPlaylist = { this@MainPresenter.view.showGetPlaylist("PLAYLIST_PUBLISH_ACTION", false) }
            onItemClick = { playlistInfo, playlistSnapshotId ->
                this@MainPresenter.view.showPlaylistDetails(playlistInfo, playlistSnapshotId)
            }
        }
    }

    fun bindConverterFragment(fragment: Fragment) {
        val converterFragment = fragment as? ConverterFragment
        converterFragment?.apply {
            onSpotifyLoginNeeded = { this@MainPresenter.view.startSpotifyLogin() }
            onDeezerLoginNeeded = { this@MainPresenter.view.startDeezerLogin() }
            onPlaylistSelected = { playlist -> this@MainPresenter.view.showConvertFinish(playlist) }
        }
    }

    fun bindGetPlaylistFragment(fragment: Fragment) {
        val getPlaylistFragment = fragment as? GetPlaylistFragment
        getPlaylistFragment?.apply {
            // The when has no else branch, so an action string matching neither literal leaves the
            // link unhandled.
            onLinkSubmitted = { playlist, getPlaylistAction ->
                when (getPlaylistAction) {
                    "PLAYLIST_PUBLISH_ACTION" -> this@MainPresenter.view.showAddPlaylistDetails(playlist)
                    "PLAYLIST_CONVERT_ACTION" -> this@MainPresenter.view.showConverter(playlist)
                }
            }
            onDeezerNeedsLogin = { this@MainPresenter.view.startDeezerLogin() }
            onSpotifyNeedsLogin = { this@MainPresenter.view.startSpotifyLogin() }
        }
    }

    fun bindConverterFinishFragment(fragment: Fragment) {
        val finishFragment = fragment as? ConverterFinishFragment
        finishFragment?.apply {
            onConvertedListener = { link, musicService -> this@MainPresenter.view.showSnackbar(link, musicService) }
        }
    }

    fun bindAddPlaylistDetailsFragment(fragment: Fragment) {
        val addDetailsFragment = fragment as? AddPlaylistDetailsFragment
        addDetailsFragment?.apply {
            onSuccess = { this@MainPresenter.view.showPublished() }
        }
    }

    fun logout() {
        (sharedPrefs as SharedPrefsImpl).clear()
        view.openOnboarding()
    }
}
