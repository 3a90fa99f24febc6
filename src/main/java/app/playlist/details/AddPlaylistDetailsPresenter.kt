/*
 * Saves a playlist after two checks: the playlist must have songs, and there must be a network
 * connection. The Firestore work runs on the IO scheduler, and the result is delivered on the main
 * thread back to the fragment. The view is cast to AddPlaylistDetailsFragment, so any other
 * ActionListener implementation would fail at runtime.
 */
package app.playlist.details

import app.prefs.SharedPrefs
import app.mvp.BasePresenter
import app.playlist.model.Playlist
import app.evtevan.R
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.playlist.enable

class AddPlaylistDetailsPresenter(addPlaylistDetailsView: ActionListener) :
    BasePresenter<ActionListener>(addPlaylistDetailsView) {

    @Inject
    lateinit var db: FirebaseFirestore

    @Inject
    lateinit var sharedPrefs: SharedPrefs
    val disposables = CompositeDisposable()
    private var saveDisposable: Disposable? = null

    /**
     * The empty check comes first, so an empty playlist shows an error even when offline. If the
     * connection check fails, nothing happens at all, and no loading state is ever shown.
     */
    fun savePlaylist(playlist: Playlist) = when {
        playlist.playlistSongs.songs.isEmpty() ->
            (view as AddPlaylistDetailsFragment)
                .showMessage(R.string.error_cannot_save_an_empty_playlist)
        checkInternetConnection() -> {
            (view as AddPlaylistDetailsFragment).binding.apply {
                // The loading state is raised and input is disabled before subscribing, so
                // repeated taps cannot start a second save while one is running.
                showSelection = true
                root.enable(false)
            }

            saveDisposable = Completable
                .create(SavePlaylistOnSubscribe(this, playlist))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (view as AddPlaylistDetailsFragment).apply {
                        hideLoading()
                        onSuccess?.invoke()
                    }

                    // Each terminal callback disposes the save subscription itself, so a later
                    // onDestroyView finds nothing to cancel.
                    saveDisposable?.dispose()
                }, {
                    (view as AddPlaylistDetailsFragment).hideLoading()
                    handleError(it)
                    saveDisposable?.dispose()
                })

            // The block ends in an assignment, which is not an expression, so Unit gives this
            // branch a value.
            Unit
        }
        else -> Unit
    }

    /**
     * Clearing cancels the share-button subscription, and disposing cancels any save still in
     * flight, so no callback reaches a view that is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        saveDisposable?.dispose()
    }
}
