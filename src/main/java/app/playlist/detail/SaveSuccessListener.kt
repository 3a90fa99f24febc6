package app.playlist.detail

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Receives the successful result of the delete transaction.
 */
class SaveSuccessListener(private val owner: PlaylistDetailsPresenter) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {


    }
}
