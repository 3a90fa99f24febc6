package app.playlist.detail;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Transaction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes the playlist, its songs document and the user's favorite together, so either all three
 * go or none do.
 */
public final class DeletePlaylistTransaction<TResult> implements Transaction.Function<Object> {
    public final PlaylistDetailsPresenter viewModel;

    public DeletePlaylistTransaction(PlaylistDetailsPresenter presenter) {
        this.viewModel = presenter;
    }

    @Override
    public Object apply(Transaction transaction) {
        if (transaction == null) {
            Intrinsics.throwParameterIsNullException("transaction");
            throw null;
        }
        // These deletes do not depend on each other's order; the transaction commits them as one.
        transaction.delete(PlaylistDetailsPresenter.playlistRef(this.viewModel));
        transaction.delete(PlaylistDetailsPresenter.songsRef(this.viewModel));
        DocumentReference favoriteRef = PlaylistDetailsPresenter.userFavoriteRef(this.viewModel);
        transaction.delete(favoriteRef);
        return null;
    }
}
