package app.data

import android.os.Build
import android.text.Html

import app.evtevan.api.MusicApi
import app.evtevan.service.MusicService
import app.prefs.SharedPrefs
import app.data.contract.SpotifyRepositoryContract
import app.playlist.model.LocalSong
import app.playlist.model.PlaylistInfo
import app.domain.playlist.PlaylistWithSongs
import app.playlist.model.TrackList
import app.domain.result.RxResult
import app.matcher.SongNameParser
import app.match.artist.ArtistNameParser
import app.match.result.SearchSongResult
import app.evtevan.model.spotify.SpotifyAuth
import app.evtevan.model.spotify.SpotifyCreatePlaylistResult
import app.evtevan.model.spotify.SpotifyImage
import app.evtevan.model.spotify.SpotifyPlaylist
import app.evtevan.model.spotify.SpotifyPlaylistTracks
import app.evtevan.model.spotify.SpotifyTracklist
import app.evtevan.errors.SpotifyException

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.InvalidClassException
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

class SpotifyPlaylistRepository(private val globalApi: MusicApi, private val sharedPrefs: SharedPrefs) : SpotifyRepositoryContract {

    fun buildPlaylistResult(playlist: SpotifyPlaylist, trackList: List<SpotifyTracklist>, playlistId: String): PlaylistWithSongs {
        // Tracks without an id are dropped and repeated ids keep only their first occurrence, so
        // positions are contiguous from 1 over the surviving tracks.
        val uniqueTracks = trackList.filter { it.id != null }.distinctBy { it.id }
        // Accumulated in milliseconds and divided once at the end, so per-track truncation does
        // not add up; two tracks of 1500 ms give 3 seconds, not 2.
        var totalDurationMs = 0
        val nestedTracks = uniqueTracks.mapIndexed { index, track ->
            val position = index + 1
            val id = track.id!!
            totalDurationMs += track.durationMs
            LocalSong(position, id, artistName(track), track.name, track.album.name, albumImageUrl(track), track.durationMs / 1000)
        }
        val name = playlist.name
        // The description comes as HTML; Html.fromHtml(String, Int) needs API 24
        val description = (if (Build.VERSION.SDK_INT > 23) Html.fromHtml(playlist.description, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(playlist.description)).toString()
        // last() and first() throw on an empty track list or an empty image list, so a playlist
        // with no usable tracks or no images fails here.
        val info = PlaylistInfo(sharedPrefs.userId(), sharedPrefs.userName(), playlistId, name, j.b.k.v.i(name), playlist.uri, description, totalDurationMs / 1000, nestedTracks.last().ordinal, playlist.images.first().url, playlist.owner.name, MusicService.SPOTIFY)
        val tracks = TrackList(nestedTracks)
        return PlaylistWithSongs(info, tracks)
    }

    fun createPlaylist(trackUris: List<List<String>>, playlistName: String, ioScheduler: Scheduler): Single<String> {
        val jsonObject = JSONObject()
        jsonObject.put("name", playlistName)
        val postBody = r.e0.a(r.w.b("application/json"), jsonObject.toString())
        return globalApi.createSpotifyPlaylist("https://api.spotify.com/v1/users/${sharedPrefs.spotifyUserId()}/playlists", "Bearer ${sharedPrefs.accessToken()}", postBody)
                .a(ioScheduler)
                .a(5, TimeUnit.SECONDS)
                .d(object : m.d.x.g<Flowable<Throwable>, n.b.a<*>> {
                    // Retry policy for the playlist creation call: up to 3 attempts with a 5
                    // second setting, applied after the 5 second timeout.
                    override fun a(throwable: Flowable<Throwable>) = j.b.k.v.a(throwable, 3, 5L)
                })
                .a(object : m.d.x.g<SpotifyCreatePlaylistResult, Single<String>> {
                    override fun a(spotifyCreatePlaylistResult: SpotifyCreatePlaylistResult): Single<String> {
                        // Each inner list of URIs is sent as its own add-tracks request against
                        // the newly created playlist; the results are collected and discarded so
                        // the emitted value is the new playlist id.
                        return m.d.j_2.a(trackUris)
                                .a(object : m.d.x.g<List<String>, m.d.j_2<String>> {
                                    override fun a(uris: List<String>) = addTracksToPlaylist(spotifyCreatePlaylistResult.id, uris)
                                })
                                .f()
                                .a(object : m.d.x.g<List<String>, String> {
                                    override fun a(results: List<String>) = spotifyCreatePlaylistResult.id
                                })
                    }
                })
    }

    fun addTracksToPlaylist(playlistId: String, uris: List<String>): m.d.j_2<String> {
        val jsonObject = JSONObject()
        val urisArr = JSONArray(uris)
        jsonObject.put("uris", urisArr)
        val postBody = r.e0.a(r.w.b("application/json"), jsonObject.toString())
        return globalApi.addTracksToSpotifyPlaylist("https://api.spotify.com/v1/playlists/${playlistId}/tracks", "Bearer ${sharedPrefs.accessToken()}", postBody)
    }

    override fun getPlaylist(playlistId: String): Single<PlaylistWithSongs> {
        // A dedicated single-thread executor serialises the playlist and track requests; it is
        // created per call and never shut down here.
        val ioThread = Schedulers.from(Executors.newSingleThreadExecutor())
        val playlist = globalApi
                .getSpotifyPlaylist("https://api.spotify.com/v1/playlists/$playlistId", "Bearer ${sharedPrefs.accessToken()}")
                .a(ioThread)
                .d(object : m.d.x.g<Flowable<Throwable>, n.b.a<*>> {
                    override fun a(errors: Flowable<Throwable>) = j.b.k.v.a(errors, 1, 1L)
                })

        // Shared accumulator filled by every page in order; fetchRemainingTracks returns this same
        // list once no next page remains.
        val trackList = ArrayList<SpotifyTracklist>()
        val tracks = globalApi.getSpotifyTracks("https://api.spotify.com/v1/playlists/$playlistId/tracks", "Bearer ${sharedPrefs.accessToken()}")
                .a(ioThread)
                .d(object : m.d.x.g<Flowable<Throwable>, n.b.a<*>> {
                    override fun a(errors: Flowable<Throwable>) = j.b.k.v.a(errors, 3, 1L)
                })
                .b(object : m.d.x.e_2<SpotifyPlaylistTracks> {
                    override fun a(page: SpotifyPlaylistTracks) {
                        val items = page.items
                        // Items whose track is null are skipped rather than failing the page.
                        items.map { it.track }.filterNotNull().forEach { trackList.add(it) }
                    }
                })
                .a(object : m.d.x.g<SpotifyPlaylistTracks, Single<List<SpotifyTracklist>>> {
                    override fun a(page: SpotifyPlaylistTracks): Single<List<SpotifyTracklist>> {
                        return fetchRemainingTracks(page, trackList)
                    }
                })
        return Single.zip(playlist, tracks,
                object : m.d.x.b_2<SpotifyPlaylist, List<SpotifyTracklist>, PlaylistWithSongs> {
                    override fun a(spotifyPlaylist: SpotifyPlaylist, tracklist: List<SpotifyTracklist>): PlaylistWithSongs {
                        return buildPlaylistResult(spotifyPlaylist, tracklist, playlistId)
                    }
                }).c(object : m.d.x.g<Throwable, Single<out PlaylistWithSongs>> {
            // u.l_2 errors are rewrapped as SpotifyException carrying field d as the code, so
            // callers can react to a status code; anything else passes through unchanged.
            override fun a(e: Throwable): Single<out PlaylistWithSongs> {
                val exception: Throwable
                when (e) {
                    is u.l_2 -> {
                        val code = e.d
                        exception = SpotifyException(code)
                    }
                    else -> {
                        exception = e
                    }
                }
                return Single.error(exception)
            }
        })
    }

    fun searchSong(playlistSong: LocalSong, fromMusicService: MusicService, ioScheduler: Scheduler): Single<SearchSongResult> {
        val artist = ArtistNameParser.parse(playlistSong.artistName)
        val song = when (fromMusicService) {
            MusicService.DEEZER -> SongNameParser.parseDeezerSongName(playlistSong.songName)
            MusicService.SPOTIFY -> SongNameParser.parseSpotifySongName(playlistSong.songName)
            else -> throw InvalidClassException("Invalid Music Service")
        }
        // The query is artist and cleaned title joined by " - ", URL-encoded as UTF-8 before being
        // placed in the query string.
        val searchText = URLEncoder.encode(artist.name + " - " + song.title(), "utf-8")
        return globalApi.searchSpotifySong("https://api.spotify.com/v1/search?q=$searchText&type=track&limit=20", "Bearer ${sharedPrefs.accessToken()}")
                .a(SpotifySearchResultMapper(this, playlistSong, fromMusicService))
                .a(ioScheduler)
                .a(5L, TimeUnit.SECONDS)
                .d(object : m.d.x.g<Flowable<Throwable>, n.b.a<*>> {
                    override fun a(throwable: Flowable<Throwable>): n.b.a<*> {
                        // Zipping with range(1, 5) caps retries at 5; once the range is used up
                        // the retry stream completes and the error is not retried again.
                        return throwable.zipWith(Flowable.range(1, 5), object : m.d.x.b_2<Throwable, Int, Int> {
                            override fun a(error: Throwable, retryCount: Int): Int {
                                return retryCount
                            }
                        }).b(object : m.d.x.g<Int, Flowable<Long>> {
                            override fun a(retryCount: Int): Flowable<Long> {
                                // Linear backoff: retry n waits n seconds, so 1+2+3+4+5 = 15
                                // seconds of waiting at most.
                                return Flowable.timer(retryCount.toLong(), TimeUnit.SECONDS)
                            }
                        })
                    }
                })
    }

    /**
     * Recurses once per page while next is set, appending each page's tracks into trackList; the
     * chain ends with the accumulated list when next is null.
     */
    private fun fetchRemainingTracks(tracks: SpotifyPlaylistTracks, trackList: MutableList<SpotifyTracklist>): Single<List<SpotifyTracklist>> {
        if (tracks.next != null) {
            return Single.just(tracks).a(object : m.d.x.g<SpotifyPlaylistTracks, Single<SpotifyPlaylistTracks>> {
                override fun a(track: SpotifyPlaylistTracks): Single<SpotifyPlaylistTracks> {
                    return globalApi.getSpotifyNextTracks(track.next!!, "Bearer ${sharedPrefs.accessToken()}")
                }
            }).a(object : m.d.x.g<SpotifyPlaylistTracks, Single<SpotifyPlaylistTracks>> {
                // Identity step; the page is passed on as is.
                override fun a(it: SpotifyPlaylistTracks): Single<SpotifyPlaylistTracks> {
                    return Single.just(it)
                }
            }).b(object : m.d.x.e_2<SpotifyPlaylistTracks> {
                override fun a(page: SpotifyPlaylistTracks) {
                    val items = page.items
                    items.map { it.track }.filterNotNull().forEach { trackList.add(it) }
                }
            }).a(object : m.d.x.g<SpotifyPlaylistTracks, Single<List<SpotifyTracklist>>> {
                override fun a(nextTracks: SpotifyPlaylistTracks): Single<List<SpotifyTracklist>> {
                    return fetchRemainingTracks(nextTracks, trackList)
                }
            })
        } else {
            return Single.just(trackList)
        }
    }

    override fun refreshToken(rxResult: (RxResult) -> Unit): m.d.v.b_2 {
        return globalApi
                .refreshSpotifyToken("https://accounts.spotify.com/api/token", basicAuthHeader(), "refresh_token", sharedPrefs.refreshToken())
                .a(5L, TimeUnit.SECONDS)
                .d(object : m.d.x.g<Flowable<Throwable>, n.b.a<*>> {
                    // Up to 3 retries of the token request, each after the 5 second timeout.
                    override fun a(error: Flowable<Throwable>) = j.b.k.v.a(error, 3, 1L)
                })
                .b(Schedulers.b())
                .a(m.d.u.b.a_2.a())
                .a(object : m.d.x.e_2<SpotifyAuth> {
                    override fun a(spotifyAuth: SpotifyAuth) {
                        // Only the access token is stored; the saved refresh token is kept for the
                        // next refresh.
                        sharedPrefs.saveAccessToken(spotifyAuth.accessToken)
                        rxResult(RxResult())
                    }
                }, object : m.d.x.e_2<Throwable> {
                    override fun a(throwable: Throwable) {
                        onError(rxResult, throwable)
                    }
                })
    }

    private fun basicAuthHeader(): String {
        val ID = "YOUR_SPOTIFY_CLIENT_ID"
        val SECRET = "YOUR_SPOTIFY_CLIENT_SECRET"
        val idAndSecret = "$ID:$SECRET"
        val idAndSecretBytes = idAndSecret.toByteArray()
        // NO_WRAP keeps the encoded credentials on one line, since a line break would end the
        // header value.
        val base64IdAndSecret = android.util.Base64.encodeToString(idAndSecretBytes, android.util.Base64.NO_WRAP)
        return "Basic $base64IdAndSecret"
    }

    fun artistName(tracklist: SpotifyTracklist): String {
        // Only the first credited artist is used; a track with no artists gets an empty name.
        return if (!tracklist.artists.isEmpty()) tracklist.artists.first().name else ""
    }

    fun albumImageUrl(tracklist: SpotifyTracklist): String {
        val images: List<SpotifyImage> = tracklist.album.images
        // Prefers the second image, falls back to the only one
        val image = if (!images.isEmpty() && images.size > 1) {
            images[1]
        } else {
            // Reached with zero or exactly one image; zero gives an empty URL, one gives that
            // image.
            if (images.isEmpty() || images.size != 1) {
                return ""
            }
            images.first()
        }
        return image.url
    }

    fun onError(rxResult: (RxResult) -> Unit, throwable: Throwable) {
        // Failures reach the callback as RxResult with false and the error, not as a thrown
        // exception.
        rxResult(RxResult(false, throwable))
    }
}
