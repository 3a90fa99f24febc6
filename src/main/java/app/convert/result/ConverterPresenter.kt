/*
 * Converts a list of local songs into matches on Spotify or Deezer and shows the result on the
 * converter screen. connectMusicService checks the stored tokens first. A missing token asks the
 * view for a login, and listenForAuth waits on RxBus for an AuthenticateUserEvent before running
 * the callback. convertPlaylist copies the songs, looks them up in batches of 20, sends throttled
 * progress counts to the UI, collects and sorts the results, then hands them to onConvertSuccess
 * to fill the list and wire the save button. serviceDisposable, progressDisposable, authDisposable
 * and disposables hold the live subscriptions, and onDestroyView releases them all.
 */
package app.convert.result

import android.view.View
import app.data.BufferedSongsMapper
import app.data.BufferedTracksMapper
import app.data.DeezerConverter
import app.data.PlaylistRemoteSource
import app.data.SortedSongsMapper
import app.data.SortedSongsMapper2
import app.data.SpotifyPlaylistRepository
import app.data.ThrowableMapper
import app.events.AuthenticateUserEvent
import app.events.RxBus
import app.match.result.SearchSongResult
import app.evtevan.service.MusicService
import app.prefs.SharedPrefs
import app.mvp.BasePresenter
import app.playlist.model.LocalSong
import app.evtevan.R
import app.evtevan.api.MusicApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.clicks
import java.io.InvalidClassException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class ConverterPresenter(converterView: ConverterFragment) : BasePresenter<ConverterFragment>(converterView) {

    /**
     * Holds the latest token refresh or conversion subscription, whichever was started last;
     * onDestroyView disposes it.
     */
    var serviceDisposable: Disposable? = null
    private var progressDisposable: Disposable? = null
    private var authDisposable: Disposable? = null
    val disposables = CompositeDisposable()

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var globalApi: MusicApi

    fun connectMusicService(service: MusicService, authSuccessCallback: () -> Unit) {
        // When checkInternetConnection returns false the method returns at once and the callback
        // is never run.
        if (!checkInternetConnection()) return
        when (service) {
            MusicService.DEEZER -> {
                // Deezer counts as connected only with a non-empty access token; otherwise the
                // callback waits for a successful auth event instead of running now.
                if ((sharedPrefs.deezerAccessToken()).isEmpty()) {
                    view.onDeezerLoginNeeded?.invoke()

                    listenForAuth(authSuccessCallback)
                    return
                }
                authSuccessCallback()
            }
            MusicService.SPOTIFY -> {
                val accessToken = sharedPrefs.spotifyAccessToken()
                val refreshToken = sharedPrefs.spotifyRefreshToken()

                // Spotify needs both tokens. When both exist the callback is not run directly; it
                // is wrapped with this presenter in ConvertResultAction and passed to the token
                // refresh.
                if (accessToken.isEmpty() || refreshToken.isEmpty()) {
                    startAuthFlow(authSuccessCallback)
                    return
                }
                view.showLoading()
                serviceDisposable = SpotifyPlaylistRepository(globalApi, sharedPrefs)
                        .refreshToken(ConvertResultAction(this,
                                authSuccessCallback))
            }
            else -> throw InvalidClassException("Invalid Music Service")
        }
    }

    /**
     * Converts the selected track list to another music service
     */
    fun convertPlaylist(playlistSongs: List<LocalSong>, source: MusicService, title: String, destination: MusicService) {
        if (!checkInternetConnection()) return
        view.showLoading()
        view.binding.txtChooseADestination.visibility = View.GONE
        view.binding.containerMusicServices.parent.visibility = View.GONE
        view.binding.btnConvert.text = view.requireContext().getString(R.string.please_wait)
        // The batch mappers push progress values into this subject. It is completed in both
        // subscribe branches so the throttled progress stream ends with the conversion.
        val progressSubject = PublishSubject.create<Int>()
        val totalPlaylistTracks = playlistSongs.size

        // throttleLast emits only the newest value of each 250 ms window, so the UI gets at most
        // about four progress updates a second however fast songs are matched.
        progressDisposable = progressSubject
                .throttleLast(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConvertProgressConsumer(this, totalPlaylistTracks))

        val repository = PlaylistRemoteSource(globalApi, sharedPrefs)
        // The destination picks the pipeline; any other service throws InvalidClassException
        // before anything is subscribed.
        val data = when (destination) {
            MusicService.SPOTIFY -> {
                val spotifyRepository = SpotifyPlaylistRepository(repository.globalApi, repository.sharedPrefs)
                // A single-thread executor keeps the per-song lookups of each batch serial on one
                // worker; it is shut down when the conversion ends.
                val executor = Executors.newSingleThreadExecutor()
                val scheduler = Schedulers.from(executor)
                // One counter shared by every batch of this conversion, so progress keeps growing
                // across batches instead of restarting at each one.
                val convertedCount = AtomicInteger(0)
                // each song is matched as a copy so the playlist itself stays untouched
                Observable.fromIterable(playlistSongs.map { song -> song.copy() })
                        .buffer(20)
                        .concatMap(BufferedSongsMapper<Any, Any>(spotifyRepository, source, scheduler, progressSubject, convertedCount) as Function<List<LocalSong>, Observable<SearchSongResult>>)
                        .toList()
                        .flatMap(SortedSongsMapper2.instance as Function<List<SearchSongResult>, Single<List<SearchSongResult>>>)
                        .onErrorResumeNext(ThrowableMapper.INSTANCE as Function<Throwable, Single<List<SearchSongResult>>>)
                        .doFinally { executor.shutdown() }
            }
            // Example for both branches: 45 songs become batches of 20, 20 and 5. concatMap runs
            // them in order and starts a batch only after the previous one completes, and toList
            // emits once after the last.
            MusicService.DEEZER -> {
                val deezerConverter = DeezerConverter(repository.globalApi, repository.sharedPrefs)
                val executor = Executors.newSingleThreadExecutor()
                val scheduler = Schedulers.from(executor)
                val convertedCount = AtomicInteger(0)
                // Unlike the Spotify branch there is no onErrorResumeNext here, so any failure
                // goes straight to the error handler below.
                Observable.fromIterable(playlistSongs.map { song -> song.copy() })
                        .buffer(20)
                        .concatMap(BufferedTracksMapper<Any, Any>(deezerConverter, source, scheduler, progressSubject, convertedCount) as Function<List<LocalSong>, Observable<SearchSongResult>>)
                        .toList()
                        .flatMap(SortedSongsMapper.INSTANCE as Function<List<SearchSongResult>, Single<List<SearchSongResult>>>)
                        .doFinally { executor.shutdown() }
            }
            else -> throw InvalidClassException("Invalid Music Service")
        }

        // Results and errors are delivered on the main thread because both handlers touch view
        // bindings.
        serviceDisposable = data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ searchSongResults ->
                    progressSubject.onComplete()
                    onConvertSuccess(searchSongResults, title, destination)
                }, { throwable ->
                    progressSubject.onComplete()
                    // On failure the destination picker and the Convert label are restored, so the
                    // user can try again.
                    progressDisposable?.dispose()
                    view.hideLoading()
                    view.binding.txtChooseADestination.visibility = View.VISIBLE
                    view.binding.containerMusicServices.parent.visibility = View.VISIBLE
                    view.binding.btnConvert.text = view.requireContext().getString(R.string.convert)
                    onConvertError(throwable)
                })
    }

    /**
     * Hides the progress display, then passes the throwable to handleError.
     */
    private fun onConvertError(throwable: Throwable) {
        view.hideProgress()
        handleError(throwable)
    }

    /**
     * Asks the view for a Spotify login and listens for the authentication result
     */
    fun reauthorize(callback: () -> Unit) = startAuthFlow(callback)

    /**
     * reauthorize delegates here; the login request goes through the view's onSpotifyLoginNeeded,
     * which may be null.
     */
    fun startAuthFlow(callback: (() -> Unit)) {
        view.onSpotifyLoginNeeded?.invoke()
        listenForAuth(callback)
    }

    private fun onConvertSuccess(foundSongs: List<SearchSongResult>, playlistName: String, serviceTo: MusicService) {
        // Clearing disposables drops the click subscription from an earlier result before a new
        // one is added, so Save never has two handlers.
        progressDisposable?.dispose()
        view.hideLoading()
        view.presenter.disposables.clear()

        // filter out songs that were not found online and duplicates
        val resultFoundDistinct = foundSongs.filter { song -> song.found }
                .distinctBy { song -> song.songId }

        // display not found songs
        if (foundSongs.any { e -> !e.found }) {
            view.binding.cbShowNotFoundSongs.visibility = View.VISIBLE
            // The adapter gets the full list including not-found songs; the checkbox listener
            // receives the same list.
            view.binding.cbShowNotFoundSongs.setOnCheckedChangeListener(PlaylistCheckedListener(view, foundSongs))
        }
        view.songsAdapter?.setSongs(foundSongs)
        view.binding.txtNumberOfTracksLabel.text = view.getString(R.string.label_converter_number_of_tracks_found)
        view.binding.setMusicService(serviceTo)
        view.binding.setTitle(view.requireContext().getString(R.string.converter_number_of_tracks_found_format, resultFoundDistinct.size, foundSongs.size))
        view.binding.btnConvert.text = view.requireContext().getString(R.string.save)
        // Save is wired only when at least one distinct song was found; otherwise the button is
        // disabled and unclickable.
        if (resultFoundDistinct.isNotEmpty()) {
            val subscription = view.binding.btnConvert.clicks().subscribe(NotAvailableSongsConsumer
            (view, foundSongs, resultFoundDistinct, playlistName, serviceTo))
            view.presenter.addDisposable(subscription)
        } else {
            view.binding.btnConvert.isEnabled = false
            view.binding.btnConvert.isClickable = false
        }
    }

    /**
     * Counts the number of songs found and not found
     * @param foundSongs List of found songs
     * @return A pair of Integers. First integer is the number of songs not found
     * Second integer is the number of found songs left after removing the distinct ones
     */
    fun countResults(foundSongs: List<SearchSongResult>): Pair<Int, Int> {
        // Example: A (found, id 1), B (found, id 1), C (not found, id 2). distinctBy keeps A and
        // C, and minus leaves B. Removing the not-found songs still leaves B, so the result is (1,
        // 1).
        val resultNotFound = foundSongs.filter { song -> !song.found }

        // Kotlin's minus removes every element equal to one in its argument, so a result that
        // compares equal to a kept first occurrence is not counted as a duplicate.
        val resultFoundDuplicated = foundSongs.minus(foundSongs.distinctBy { song -> song.songId })
                .minus(resultNotFound) // removes not found items from the result
        val resultNotFoundCount = resultNotFound.size
        val resultFoundDuplicatedCount = resultFoundDuplicated.size
        return Pair(resultNotFoundCount, resultFoundDuplicatedCount)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Listens for the authentication result and invokes the callback on success
     */
    fun listenForAuth(callback: () -> Unit) {
        // Any earlier listener is dropped first, so at most one auth callback is pending.
        disposeAuthSubscription()

        // The subscription ends after the first event, whether it succeeded or not; the callback
        // runs only on success.
        authDisposable = RxBus.observe(AuthenticateUserEvent::class.java)
                .subscribe { event ->
                    if (event.isSuccess) {
                        callback()
                    }
                    disposeAuthSubscription()
                }
    }

    /**
     * Releases every subscription the presenter holds when the view goes away.
     */
    override fun onDestroyView() {
        serviceDisposable?.dispose()
        progressDisposable?.dispose()
        disposeAuthSubscription()
        disposables.clear()
    }

    fun disposeAuthSubscription() {
        authDisposable?.dispose()
    }

    companion object {
        /**
         * Lets code outside this class send an error through the private onConvertError.
         */
        @JvmStatic fun onConvertError(presenter: ConverterPresenter, throwable: Throwable) = presenter.onConvertError(throwable)
    }

}
