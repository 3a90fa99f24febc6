package app.playlist.detail

import com.google.android.gms.tasks.OnFailureListener

/**
 * Receives the exception when the delete transaction fails.
 */
class SaveFailureListener(private val owner: PlaylistDetailsPresenter) : OnFailureListener {
    override fun onFailure(e: Exception) {
    }
}
