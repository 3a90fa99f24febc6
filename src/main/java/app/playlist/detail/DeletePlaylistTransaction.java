package app.playlist.detail;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Transaction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs as the Firestore transaction for the delete confirmation.
 * Deletes the playlist, its songs document and the user's favorite together, so either all three
 * go or none do.
 */
public final class DeletePlaylistTransaction implements Transaction.Function<Void> {
    public final PlaylistDetailsPresenter presenter;

    public DeletePlaylistTransaction(PlaylistDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void apply(Transaction transaction) {
        if (transaction == null) {
            Intrinsics.checkNotNullParameter(null, "transaction");
            throw null;
        }
        // These deletes do not depend on each other's order; the transaction commits them as one.
        transaction.delete(PlaylistDetailsPresenter.playlistRef(this.presenter));
        transaction.delete(PlaylistDetailsPresenter.songsRef(this.presenter));
        DocumentReference favoriteRef = PlaylistDetailsPresenter.userFavoriteRef(this.presenter);
        transaction.delete(favoriteRef);
        return null;
    }
}
