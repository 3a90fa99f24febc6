package app.evtevan.data.converter

import app.evtevan.service.MusicService
import app.match.result.SearchSongResult
import app.playlist.model.LocalSong
import app.playlist.model.Playlist
import io.reactivex.Scheduler
import io.reactivex.Single

/** Reads playlists from a music service and searches it for songs. */
interface Converter {

    fun loadPlaylist(playlistId: String): Single<Playlist>

    /**
     * Searches the given service for a match to localSong, on the scheduler the caller chooses.
     */
    fun searchSong(localSong: LocalSong, service: MusicService, scheduler: Scheduler): Single<SearchSongResult>
}
