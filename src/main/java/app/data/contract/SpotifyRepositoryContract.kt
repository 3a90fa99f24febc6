/*
 * Contract for loading one playlist by id and for refreshing a token, with the outcome passed to a
 * callback.
 */
package app.data.contract

import app.playlist.model.Playlist
import app.playlist.result.RefreshResult
import io.reactivex.Single
import io.reactivex.disposables.Disposable

interface SpotifyRepositoryContract {

    fun getPlaylist(playlistId: String): Single<Playlist>

    fun refreshToken(onResult: (RefreshResult) -> Unit): Disposable
}
