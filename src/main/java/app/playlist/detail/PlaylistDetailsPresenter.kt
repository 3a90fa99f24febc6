/*
 * Drives the playlist details screen. It holds the Firestore references that the snapshot sources
 * read, collects subscriptions so they end with the view, and shows the options bottom sheet and
 * the delete confirmation. The reference fields are lateinit and must be assigned before any
 * source subscribes or any accessor is read. showMoreMenu leads to showPlaylistOptions, whose
 * first item opens showDeleteConfirmation, which runs DeletePlaylistTransaction and hands the
 * outcome to the save listeners.
 */
package app.playlist.detail

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import app.prefs.SharedPrefs
import app.mvp.BasePresenter
import app.playlist.model.PlaylistInfo2
import app.playlist.model.TrackList
import app.evtevan.R
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class PlaylistDetailsPresenter(playlistDetailsView : PlaylistContract) : BasePresenter<PlaylistContract>(playlistDetailsView) {

    lateinit var firestore : FirebaseFirestore
    lateinit var sharedPrefs : SharedPrefs
    lateinit var userFavoriteRef : DocumentReference
    lateinit var playlistRef : DocumentReference
    lateinit var playlistSongsRef : DocumentReference
    /**
     * songsRef and favoritesRef are aliases that read and write the same backing lateinit fields,
     * so either name throws if it is read before assignment.
     */
    var songsRef get() = playlistSongsRef; set(value) { playlistSongsRef = value }
    var favoritesRef get() = userFavoriteRef; set(value) { userFavoriteRef = value }
    val compositeDisposable = CompositeDisposable()
    var disposable : Disposable? = null

    data class PlaylistState(
            @JvmField
            val playlistInfo: PlaylistInfo2,
            @JvmField
            val playlistSongs: TrackList,
            @JvmField
            val isFavorite: Boolean
    )

    /**
     * The screen's loading state; PlaylistUiUpdater dismisses it once the playlist state arrives.
     */
    @JvmField val loader = Loader()
    /**
     * Assumes the view is a PlaylistDetailsFragment; any other PlaylistContract makes the cast
     * throw.
     */
    inner class Loader { fun dismiss() = (view as PlaylistDetailsFragment).hideLoading() }

    fun showPlaylistOptions(context : WeakReference<Context>,
                            lifecycleOwner: WeakReference<LifecycleOwner>,
                            playlistInfo: PlaylistInfo2,
                            icon: Drawable, onPlaylistDelete: () -> Unit) {

        // Throws if the context has already been collected, so call this only while the screen is
        // alive.
        val ctx = context.get()!!
        MaterialDialog(ctx, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            listItems(R.array.playlistSettings) { _, index, _ ->
                // the first option of the settings list deletes the playlist
                when(index) {
                    // Other indices of the settings list fall through with no action.
                    0 -> showDeleteConfirmation(context, lifecycleOwner, onPlaylistDelete)
                }
            }

            icon(drawable = icon)
            cornerRadius(16f)
            title(text = "${playlistInfo.title} by ${playlistInfo.username}")
            // Binds the dialog to the owner's lifecycle; the weak reference yields null if the
            // owner has been collected.
            lifecycleOwner(lifecycleOwner.get())
        }.show()
    }


    override fun onDestroyView() {
        // clear disposes every collected subscription but leaves the composite open for later
        // adds, unlike dispose.
        compositeDisposable.clear()
        disposable?.dispose()
    }



    fun showDeleteConfirmation(context: WeakReference<Context>,
                               lifecycleOwner: WeakReference<LifecycleOwner>,
                               onPlaylistDelete: () -> Unit) {

        val ctx = context.get()!!
        MaterialDialog(ctx).apply {
            title(R.string.dialog_delete_playlist_title)
            message(R.string.dialog_delete_playlist_message)
            positiveButton(R.string.dialog_btn_delete) {
              (this@PlaylistDetailsPresenter.view as PlaylistDetailsFragment).showLoading()
               // Success and failure each get their own SaveRequest, both wrapping this presenter
               // and the same onPlaylistDelete callback.
               firestore.runTransaction(DeletePlaylistTransaction(this@PlaylistDetailsPresenter))
                        .addOnSuccessListener(SaveSuccessListener(SaveRequest(this@PlaylistDetailsPresenter, onPlaylistDelete)))
                        .addOnFailureListener(SaveFailureListener(SaveRequest(this@PlaylistDetailsPresenter, onPlaylistDelete)))
            }
            negativeButton(R.string.dialog_btn_cancel)
            lifecycleOwner(lifecycleOwner.get())
        }.show()
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Same as addDisposable; both feed the composite that onDestroyView clears.
     */
    fun addSubscription(disposable: Disposable) = addDisposable(disposable)

    fun showMoreMenu(context: WeakReference<Context>, activity: WeakReference<LifecycleOwner>, playlistInfo: PlaylistInfo2, icon: Drawable, onPlaylistDelete: () -> Unit) =
        showPlaylistOptions(context, activity, playlistInfo, icon, onPlaylistDelete)

    companion object {
        // Static accessors for Java callers; each one reads a lateinit field and so throws if that
        // field is unassigned.
        @JvmStatic fun playlistRef(presenter: PlaylistDetailsPresenter) = presenter.playlistRef
        @JvmStatic fun songsRef(presenter: PlaylistDetailsPresenter) = presenter.playlistSongsRef
        @JvmStatic fun userFavoriteRef(presenter: PlaylistDetailsPresenter) = presenter.userFavoriteRef
    }
}

/**
 * What the delete confirmation's listeners need: the presenter and the action to run after.
 */
class SaveRequest(@JvmField val presenter: PlaylistDetailsPresenter, @JvmField val action: () -> Unit)
