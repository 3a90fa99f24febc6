package app.getplaylist

import app.data.PlaylistRemoteSource
import app.data.SpotifyPlaylistRepository
import app.data.DeezerConverter
import app.events.RxBus
import app.events.AuthenticateUserEvent
import app.mvp.BasePresenter
import app.evtevan.api.MusicApi
import app.evtevan.service.MusicService
import app.prefs.SharedPrefs
import app.prefs.SharedPrefsImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.InvalidClassException
import javax.inject.Inject

class GetPlaylistPresenter(getPlaylistView: PlaylistErrorListener) :
        BasePresenter<PlaylistErrorListener>(getPlaylistView) {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var globalApi: MusicApi

    private var requestSubscription: Disposable? = null
    private var authSubscription: Disposable? = null
    val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Ask for Spotify login and wait for its result
     */
    fun openWithAuth(authSuccessCallback: () -> Unit) = requestSpotifyLogin(authSuccessCallback)

    fun requestSpotifyLogin(authSuccessCallback: () -> Unit) {
        (view as GetPlaylistFragment).onSpotifyNeedsLogin?.invoke()
        observeAuthState(authSuccessCallback)
    }

    /**
     * Cancel events observer
     */
    override fun onDestroyView() {
        // Disposing on view destruction stops login and fetch results from reaching a fragment
        // whose binding is gone.
        requestSubscription?.dispose()
        subscriptions.clear()
        disposeAuthObserver()
    }

    /**
     * Dispose Auth event observer
     */
    private fun disposeAuthObserver() {
        authSubscription?.dispose()
    }

    /**
     * Parse user input and extract only the playlist ID
     */
    fun parseDeezerId(playlistLink: String): String? {
        var playlistId: String? = null

        // A link is cut after "playlist/" up to the next slash, query or the end, e.g.
        // ".../playlist/1234567890/x" or ".../playlist/1234567890?utm_source=x" gives "1234567890";
        // a bare 9 or 10 character input is taken as the ID itself.
        if (playlistLink.contains("deezer") && playlistLink.contains("playlist/")) {
            var match = "playlist/"
            var startIndex = playlistLink.indexOf(match) + match.length
            val endIndex = playlistLink.indexOfAny(charArrayOf('/', '?'), startIndex)

            if (endIndex == -1) match = playlistLink.substring(startIndex)
            else match = playlistLink.substring(startIndex, endIndex)
            playlistId = match
        } else if (playlistLink.length == 9 || playlistLink.length == 10) {
            playlistId = playlistLink
        }

        return playlistId
    }

    fun parseSpotifyId(playlistLink: String): String? {
        var playlistId: String? = null

        // A URI form is returned whole, not reduced to the ID.
        if (playlistLink.contains("spotify:playlist:")) {
            playlistId = playlistLink
        } else if (playlistLink.contains("spotify") && playlistLink.contains("playlist")) {
            // Any query string or trailing text after the first 22 characters is dropped; with no
            // "playlist/" the whole input is used and must still be at least 22 long.
            val afterMatch = playlistLink.substringAfter("playlist/")

            // Spotify playlist is 22 characters id
            playlistId = if (afterMatch.length >= 22) afterMatch.substring(0, 22) else null

        } else if (playlistLink.length == 22) playlistId = playlistLink

        return playlistId
    }

    /**
     * Authenticate user (login)
     */
    fun authenticate(service: MusicService, authSuccessCallback: () -> Unit) {
        // Nothing is started once the view is detached, since the callbacks cast and call into the
        // fragment.
        if (!isViewAttached()) return

        when (service) {
            MusicService.DEEZER -> {
                // No Deezer token stored yet: ask for login first
                if ((sharedPrefs as SharedPrefsImpl).deezerToken().isEmpty()) {
                    (view as GetPlaylistFragment).onDeezerNeedsLogin?.invoke()
                    // The callback is not run now; it waits for the login result event.
                    observeAuthState(authSuccessCallback)
                } else authSuccessCallback()
            }

            MusicService.SPOTIFY -> {
                val accessToken = (sharedPrefs as SharedPrefsImpl).spotifyAccessToken()
                val refreshToken = (sharedPrefs as SharedPrefsImpl).spotifyRefreshToken()

                // A stored access and refresh token mean a prior Spotify login, so the token is
                // refreshed instead of asking to log in again.
                if (accessToken.isNotEmpty() && refreshToken.isNotEmpty()) {
                    (view as GetPlaylistFragment).showProgress()

                    // Reuses requestSubscription, so a refresh in flight replaces any earlier
                    // disposable stored there.
                    requestSubscription = SpotifyPlaylistRepository(globalApi, sharedPrefs)
                            .refreshToken(DeleteResultHandler(this, authSuccessCallback))
                } else {
                    (view as GetPlaylistFragment).onSpotifyNeedsLogin?.invoke()
                    observeAuthState(authSuccessCallback)
                }
            }
            else -> throw InvalidClassException("Invalid Music Service")
        }
    }

    /**
     * Request playlist either to convert or share
     */
    fun fetchPlaylist(musicService: MusicService, playlistId: String) {
        if (!isViewAttached()) return

        (view as GetPlaylistFragment).showProgress()

        val remoteSource = PlaylistRemoteSource(globalApi, sharedPrefs)
        // Each service uses its own source for the same playlist ID contract; other services
        // throw.
        val sourceObs = when (musicService) {
            MusicService.DEEZER -> DeezerConverter(remoteSource.globalApi, remoteSource.sharedPrefs).loadPlaylist(playlistId)

            MusicService.SPOTIFY -> SpotifyPlaylistRepository(remoteSource.globalApi, remoteSource.sharedPrefs).getPlaylist(
                    playlistId)

            else -> throw InvalidClassException("Invalid Music Service")
        }

        // Perform API request and handle result
        requestSubscription = sourceObs
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The request is single use, so its subscription is released as soon as a
                    // result arrives.
                    requestSubscription?.dispose()

                    (view as GetPlaylistFragment).apply {
                        hideProgress()
                        // The action read from the fragment's arguments tells the caller whether
                        // to share or convert.
                        onLinkSubmitted?.invoke(it, getPlaylistAction)
                    }
                }, {
                    requestSubscription?.dispose()

                    (view as GetPlaylistFragment).hideProgress()
                    handleError(it)
                })
    }

    /**
     * Wait for the login result and run the callback when it succeeded
     */
    private fun observeAuthState(onComplete: () -> Unit) {
        // Only one login wait is active; a new request drops the previous callback so it cannot
        // fire twice.
        disposeAuthObserver()
        authSubscription = RxBus.observe(AuthenticateUserEvent::class.java)
                .subscribe({
                    // A failed login still ends the wait, and the callback runs only on success.
                    if (it.isSuccess()) onComplete.invoke()
                    disposeAuthObserver()
                }
                )
    }
}
