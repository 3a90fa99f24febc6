/*
 * Flips the current user's favorite for one playlist inside a Firestore transaction and keeps the
 * playlist's favoritesCount in step. It reads the playlist and the user's favorite document first
 * and writes only after that, as Firestore transactions need all reads before any write.
 */
package app.playlist.detail;

import app.playlist.model.PlaylistFavorite;
import app.playlist.model.PlaylistInfo2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteTransaction implements Transaction.Function<Object> {
    public final PlaylistDetailsPresenter presenter;

    public FavoriteTransaction(PlaylistDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Transaction transaction) throws FirebaseFirestoreException {
        if (transaction == null) {
            Intrinsics.checkNotNullParameter(null, "transaction");
            throw null;
        }
        PlaylistInfo2 playlistInfo2 = transaction.get(PlaylistDetailsPresenter.playlistRef(this.presenter)).toObject(PlaylistInfo2.class);
        if (playlistInfo2 != null) {
            int favoritesCount = playlistInfo2.getFavoritesCount();
            DocumentSnapshot favoriteSnapshot = transaction.get(PlaylistDetailsPresenter.userFavoriteRef(this.presenter));
            Intrinsics.checkExpressionValueIsNotNull(favoriteSnapshot, "transaction.get(userFavoriteRef)");
            // With an existing favorite, a count of 5 becomes 4 and the favorite document is
            // deleted; with none, 5 becomes 6 and a PlaylistFavorite carrying 6 is written.
            if (favoriteSnapshot.exists()) {
                favoritesCount--;
                transaction.delete(favoriteSnapshot.getReference());
            } else {
                favoritesCount++;
                PlaylistFavorite playlistFavorite = new PlaylistFavorite(playlistInfo2, favoritesCount, null);
                transaction.set(PlaylistDetailsPresenter.userFavoriteRef(this.presenter), playlistFavorite);
            }
            transaction.update(PlaylistDetailsPresenter.playlistRef(this.presenter), "favoritesCount", Integer.valueOf(favoritesCount));
            return null;
        }
        // A missing playlist document makes toObject return null, which ends the transaction with
        // NullPointerException before any write.
        Intrinsics.throwNpe();
        throw null;
    }
}
