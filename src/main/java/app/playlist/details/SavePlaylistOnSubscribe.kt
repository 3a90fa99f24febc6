/*
 * Writes a playlist to Firestore as one batch of three documents: the playlist info, its track
 * list and the current user's favorite entry. The Completable that runs it completes or errors
 * once the batch commit finishes. All three documents share one generated ID.
 */
package app.playlist.details

import app.playlist.model.Playlist
import app.playlist.model.PlaylistFavorite
import app.playlist.model.TrackList
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class SavePlaylistOnSubscribe(
    private val presenter: AddPlaylistDetailsPresenter,
    private val playlist: Playlist
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val playlistInfo = playlist.playlistInfo
        val songs = playlist.playlistSongs.songs
        // This mutates the caller's PlaylistInfo, so both the stored playlist and the favorite
        // entry carry a count of 1.
        playlistInfo.favoritesCount = 1

        val currentPlaylistFavorite = PlaylistFavorite(
            playlistInfo,
            playlistInfo.favoritesCount
        )

        val batch = presenter.db.run {
            val batch = batch()

            // Current playlist
            val currentPlaylist =
                collection("playlists").document()
            batch.set(currentPlaylist, playlistInfo)

            // Current playlist songs
            val currentPlaylistSongs =
                collection("playlist_songs").document(currentPlaylist.id)
            batch.set(currentPlaylistSongs, TrackList(songs))

            // Favorite playlist
            val playlistFavorite = collection("favorites")
                .document(presenter.sharedPrefs.userId)
                .collection("playlists_favorites")
                .document(currentPlaylist.id)
            batch.set(playlistFavorite, currentPlaylistFavorite)

            return@run batch
        }
        // A batch commit applies all three writes or none. The listeners turn the Task outcome
        // into onComplete or onError.
        batch.commit()
            .addOnSuccessListener(SavePlaylistSuccessListener(emitter))
            .addOnFailureListener(SavePlaylistFailureListener(emitter))
    }

    class SavePlaylistSuccessListener(private val emitter: CompletableEmitter) :
        OnSuccessListener<Void> {

        override fun onSuccess(result: Void?) {
            emitter.onComplete()
        }
    }

    class SavePlaylistFailureListener(private val emitter: CompletableEmitter) : OnFailureListener {

        override fun onFailure(e: Exception) {
            emitter.onError(e)
        }
    }
}
