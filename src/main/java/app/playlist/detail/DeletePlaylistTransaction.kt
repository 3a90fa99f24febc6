package app.playlist.detail

import com.google.firebase.firestore.Transaction

/**
 * Runs as the Firestore transaction for the delete confirmation.
 */
class DeletePlaylistTransaction(private val viewModel: PlaylistDetailsPresenter) : com.google.firebase.firestore.Transaction.Function<Void?> {
    override fun apply(transaction: Transaction): Void? {

        return null
    }
}
