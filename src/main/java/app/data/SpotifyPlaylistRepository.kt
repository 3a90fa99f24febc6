/*
 * Reads and writes Spotify playlists through MusicApi, using the tokens kept in SharedPrefs, and
 * exposes each operation as an RxJava stream. Reading fetches a playlist's metadata and every page
 * of its tracks, then turns them into the app's Playlist model. Writing creates an empty playlist
 * and then adds track uris in sequential batches. searchSong builds a query from the parsed artist
 * and title and hands the results to SpotifySearchResultMapper, and refreshToken trades the
 * refresh token for a new access token. Each request reads the access token from SharedPrefs when
 * it is built, so streams built before a refresh keep the old token.
 */
package app.data

import android.os.Build
import android.text.Html

import app.evtevan.api.MusicApi
import app.evtevan.service.MusicService
import app.prefs.SharedPrefs
import app.data.contract.SpotifyRepositoryContract
import app.playlist.model.LocalSong
import app.playlist.model.PlaylistInfo2
import app.playlist.model.Playlist
import app.playlist.model.TrackList
import app.playlist.result.RefreshResult
import app.match.InfoMatcher
import app.match.artist.ArtistNameParser
import app.match.result.SearchSongResult
import app.evtevan.model.spotify.SpotifyAuth
import app.evtevan.model.spotify.SpotifyCreatePlaylistResult
import app.evtevan.model.spotify.SpotifyImage
import app.evtevan.model.spotify.SpotifyPlaylist
import app.evtevan.model.spotify.SpotifyPlaylistTracks
import app.evtevan.model.spotify.SpotifySearchResult
import app.evtevan.model.spotify.SpotifyTracklist
import app.evtevan.errors.AppException.SpotifyException
import app.playlist.sync.retry.retryWithDelay

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.InvalidClassException
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.reactivestreams.Publisher

class SpotifyPlaylistRepository(@JvmField val globalApi: MusicApi, private val sharedPrefs: SharedPrefs) : SpotifyRepositoryContract {

    /**
     * Tracks with a null id are dropped, and repeats of an id keep only the first occurrence, so
     * positions run from 1 without gaps and only kept tracks add to the duration. For [a 200000
     * ms, null id, a again, b 185500 ms] the songs are a at position 1 with 200 s and b at
     * position 2 with 185 s. The total is 385500 ms, stored as 385 s, because the division
     * truncates.
     */
    fun buildPlaylistResult(playlist: SpotifyPlaylist, trackList: List<SpotifyTracklist>, playlistId: String): Playlist {
        val uniqueTracks = trackList.filter { it.id != null }.distinctBy { it.id }
        var totalDurationMs = 0
        val songs = uniqueTracks.mapIndexed { index, track ->
            val position = index + 1
            val id = track.id!!
            // mapIndexed runs eagerly, so totalDurationMs is complete before PlaylistInfo2 is
            // built.
            totalDurationMs += track.durationMs
            LocalSong(position, id, artistName(track), track.name, track.album.name, albumImageUrl(track), track.durationMs / 1000)
        }
        val name = playlist.name
        // The description comes as HTML; Html.fromHtml(String, Int) needs API 24
        val description = (if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) Html.fromHtml(playlist.description, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(playlist.description)).toString()
        // songs.last() and playlist.images.first() throw NoSuchElementException unless there is at
        // least one kept track and one playlist image. The user id and name come from local prefs,
        // and the owner name from the playlist.
        val info = PlaylistInfo2(sharedPrefs.userId(), sharedPrefs.userName(), playlistId, name, name.splitWords(), playlist.uri, description, totalDurationMs / 1000, songs.last().ordinal, playlist.images.first().url, playlist.owner.name, MusicService.SPOTIFY)
        val tracks = TrackList(songs)
        return Playlist(info, tracks)
    }

    /**
     * Each inner list of trackUris becomes one add-tracks request. For example, savePlaylist with
     * 250 uris yields batches of 100, 100 and 50. The timeout and retries sit before flatMap, so
     * they cover only the create request; a failed add fails the whole Single. The new playlist id
     * is emitted only after every batch is added, and with no batches it is emitted right after
     * creation.
     */
    fun createPlaylist(trackUris: List<List<String>>, playlistName: String, ioScheduler: Scheduler): Single<String> {
        val jsonObject = JSONObject()
        jsonObject.put("name", playlistName)
        val postBody = RequestBody.create(MediaType.get("application/json"), jsonObject.toString())
        return globalApi.createSpotifyPlaylist("https://api.spotify.com/v1/users/${sharedPrefs.spotifyUserId()}/playlists", "Bearer ${sharedPrefs.accessToken()}", postBody)
                .observeOn(ioScheduler)
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(object : Function<Flowable<Throwable>, Publisher<*>> {
                    // Retry policy for the playlist creation call: up to 3 retries, each 5 seconds
                    // after the failure, which may be the 5 second timeout.
                    override fun apply(errors: Flowable<Throwable>) = retryWithDelay(errors, 3, 5L)
                })
                .flatMap(object : Function<SpotifyCreatePlaylistResult, Single<String>> {
                    override fun apply(spotifyCreatePlaylistResult: SpotifyCreatePlaylistResult): Single<String> {
                        // concatMap starts a batch only after the previous one completes, so
                        // tracks are added in list order. toList only waits for completion, and
                        // its contents are ignored.
                        return Observable.fromIterable(trackUris)
                                .concatMap(object : Function<List<String>, Observable<String>> {
                                    override fun apply(uris: List<String>) = addTracksToPlaylist(spotifyCreatePlaylistResult.id, uris)
                                })
                                .toList()
                                .map(object : Function<List<String>, String> {
                                    override fun apply(results: List<String>) = spotifyCreatePlaylistResult.id
                                })
                    }
                })
    }

    /** Adds the uris a hundred at a time, the most one Spotify request takes. */
    fun savePlaylist(trackUris: List<String>, playlistName: String, ioScheduler: Scheduler) = createPlaylist(trackUris.chunked(100), playlistName, ioScheduler)

    /**
     * Posts {"uris": [...]} to the playlist's tracks endpoint. When called through savePlaylist,
     * each list has at most 100 entries.
     */
    fun addTracksToPlaylist(playlistId: String, uris: List<String>): Observable<String> {
        val jsonObject = JSONObject()
        val urisArr = JSONArray(uris)
        jsonObject.put("uris", urisArr)
        val postBody = RequestBody.create(MediaType.get("application/json"), jsonObject.toString())
        return globalApi.addTracksToSpotifyPlaylist("https://api.spotify.com/v1/playlists/${playlistId}/tracks", "Bearer ${sharedPrefs.accessToken()}", postBody)
    }

    /**
     * Zips the metadata request with the fully paged track list. The result fails as soon as
     * either side errors after its own retries. doFinally shuts the executor down on success,
     * error or disposal.
     */
    override fun getPlaylist(playlistId: String): Single<Playlist> {
        // A dedicated single-thread executor serialises the playlist and track requests; it is
        // created per call and shut down once the result or error is in.
        val executor = Executors.newSingleThreadExecutor()
        val scheduler = Schedulers.from(executor)
        val playlist = globalApi
                .getSpotifyPlaylist("https://api.spotify.com/v1/playlists/$playlistId", "Bearer ${sharedPrefs.accessToken()}")
                .observeOn(scheduler)
                .retryWhen(object : Function<Flowable<Throwable>, Publisher<*>> {
                    override fun apply(errors: Flowable<Throwable>) = retryWithDelay(errors, 1, 1L)
                })

        // This list is created per call and filled in page order by the first-page handler and
        // each recursive fetchRemainingTracks step.
        val trackList = ArrayList<SpotifyTracklist>()
        val tracks = globalApi.getSpotifyTracks("https://api.spotify.com/v1/playlists/$playlistId/tracks", "Bearer ${sharedPrefs.accessToken()}")
                .observeOn(scheduler)
                .retryWhen(object : Function<Flowable<Throwable>, Publisher<*>> {
                    // The retry sits before doOnSuccess, so a retried first page is added only
                    // once. It covers only the first page: later pages are requested inside
                    // fetchRemainingTracks without a retry.
                    override fun apply(errors: Flowable<Throwable>) = retryWithDelay(errors, 3, 1L)
                })
                .doOnSuccess(object : Consumer<SpotifyPlaylistTracks> {
                    override fun accept(page: SpotifyPlaylistTracks) {
                        val items = page.items
                        items.map { it.track }.filterNotNull().forEach { trackList.add(it) }
                    }
                })
                .flatMap(object : Function<SpotifyPlaylistTracks, Single<List<SpotifyTracklist>>> {
                    override fun apply(page: SpotifyPlaylistTracks): Single<List<SpotifyTracklist>> {
                        return fetchRemainingTracks(page, trackList)
                    }
                })
        return Single.zip(playlist, tracks,
                object : BiFunction<SpotifyPlaylist, List<SpotifyTracklist>, Playlist> {
                    override fun apply(spotifyPlaylist: SpotifyPlaylist, tracklist: List<SpotifyTracklist>): Playlist {
                        return buildPlaylistResult(spotifyPlaylist, tracklist, playlistId)
                    }
                }).onErrorResumeNext(object : Function<Throwable, Single<out Playlist>> {
            // HttpException errors are rewrapped as SpotifyException carrying their code, so
            // callers can react to a status code; anything else passes through unchanged.
            override fun apply(e: Throwable): Single<out Playlist> {
                val exception: Throwable
                when (e) {
                    is retrofit2.HttpException -> {
                        val code = e.code()
                        exception = SpotifyException(code)
                    }
                    else -> {
                        exception = e
                    }
                }
                return Single.error(exception)
            }
        }).doFinally { executor.shutdown() }
    }

    /**
     * For any service other than Deezer or Spotify, this throws InvalidClassException directly to
     * the caller before a Single exists, rather than emitting an error. URLEncoder form-encodes
     * "artist - title", turning spaces into '+', and the search asks for at most 20 tracks.
     */
    fun searchSong(playlistSong: LocalSong, fromMusicService: MusicService, ioScheduler: Scheduler): Single<SearchSongResult> {
        val artist = ArtistNameParser.parse(playlistSong.artistName)
        val song = when (fromMusicService) {
            MusicService.DEEZER -> InfoMatcher.findDeezerSong(playlistSong.songName)
            MusicService.SPOTIFY -> InfoMatcher.findSpotifySong(playlistSong.songName)
            else -> throw InvalidClassException("Invalid Music Service")
        }
        val searchText = URLEncoder.encode(artist.name + " - " + song.name, "utf-8")
        return globalApi.searchSpotifySong("https://api.spotify.com/v1/search?q=$searchText&type=track&limit=20", "Bearer ${sharedPrefs.accessToken()}")
                .flatMap(SpotifySearchResultMapper<SpotifySearchResult, Single<SearchSongResult>>(this, playlistSong, fromMusicService))
                .observeOn(ioScheduler)
                .timeout(5L, TimeUnit.SECONDS)
                .retryWhen(object : Function<Flowable<Throwable>, Publisher<*>> {
                    // zipWith pairs each error with 1 to 5, so the nth retry waits n seconds (1,
                    // 2, 3, 4, then 5 s), with at most five retries. Each retry resubscribes the
                    // search together with the mapper, and the 5 second timeout applies to each
                    // attempt.
                    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
                        return errors.zipWith(Flowable.range(1, 5), object : BiFunction<Throwable, Int, Int> {
                            override fun apply(error: Throwable, retryCount: Int): Int {
                                return retryCount
                            }
                        }).flatMap(object : Function<Int, Flowable<Long>> {
                            override fun apply(retryCount: Int): Flowable<Long> {
                                return Flowable.timer(retryCount.toLong(), TimeUnit.SECONDS)
                            }
                        })
                    }
                })
    }

    /**
     * Follows each page's next URL recursively, appending every page's non-null tracks to
     * trackList. When a page has no next, it ends with Single.just(trackList), the same list that
     * was passed in. If the first page points to page A and A points to page B, which has no next,
     * two more requests run in order and the list ends up holding the items of all three pages.
     */
    fun fetchRemainingTracks(tracks: SpotifyPlaylistTracks, trackList: MutableList<SpotifyTracklist>): Single<List<SpotifyTracklist>> {
        if (tracks.next != null) {
            return Single.just(tracks).flatMap(object : Function<SpotifyPlaylistTracks, Single<SpotifyPlaylistTracks>> {
                override fun apply(track: SpotifyPlaylistTracks): Single<SpotifyPlaylistTracks> {
                    return globalApi.getSpotifyNextTracks(track.next!!, "Bearer ${sharedPrefs.accessToken()}")
                }
            }).flatMap(object : Function<SpotifyPlaylistTracks, Single<SpotifyPlaylistTracks>> {
                override fun apply(it: SpotifyPlaylistTracks): Single<SpotifyPlaylistTracks> {
                    return Single.just(it)
                }
            }).doOnSuccess(object : Consumer<SpotifyPlaylistTracks> {
                override fun accept(page: SpotifyPlaylistTracks) {
                    val items = page.items
                    items.map { it.track }.filterNotNull().forEach { trackList.add(it) }
                }
            }).flatMap(object : Function<SpotifyPlaylistTracks, Single<List<SpotifyTracklist>>> {
                override fun apply(nextTracks: SpotifyPlaylistTracks): Single<List<SpotifyTracklist>> {
                    return fetchRemainingTracks(nextTracks, trackList)
                }
            })
        } else {
            return Single.just(trackList)
        }
    }

    /**
     * Requests a new access token using the stored refresh token and the Basic client header. The
     * timeout and retries apply per attempt. The request runs on the io scheduler, and its outcome
     * is delivered on the Android main thread. Only the new access token is saved, before onResult
     * receives a default RefreshResult. Disposing the returned Disposable cancels the request, so
     * onResult is not called.
     */
    override fun refreshToken(onResult: (RefreshResult) -> Unit): Disposable {
        return globalApi
                .refreshSpotifyToken("https://accounts.spotify.com/api/token", basicAuthHeader(), "refresh_token", sharedPrefs.refreshToken())
                .timeout(5L, TimeUnit.SECONDS)
                .retryWhen(object : Function<Flowable<Throwable>, Publisher<*>> {
                    // Up to 3 retries of the token request, each 1 second after an error or timeout.
                    override fun apply(errors: Flowable<Throwable>) = retryWithDelay(errors, 3, 1L)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<SpotifyAuth> {
                    override fun accept(spotifyAuth: SpotifyAuth) {
                        sharedPrefs.saveAccessToken(spotifyAuth.accessToken)
                        onResult(RefreshResult())
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        onError(onResult, throwable)
                    }
                })
    }

    /**
     * Builds the header as "Basic " followed by the Base64 of "id:secret". NO_WRAP leaves out the
     * line breaks that the default flag inserts, which a header value cannot contain.
     */
    fun basicAuthHeader(): String {
        val ID = "YOUR_SPOTIFY_CLIENT_ID"
        val SECRET = "YOUR_SPOTIFY_CLIENT_SECRET"
        val idAndSecret = "$ID:$SECRET"
        val idAndSecretBytes = idAndSecret.toByteArray()
        val base64IdAndSecret = android.util.Base64.encodeToString(idAndSecretBytes, android.util.Base64.NO_WRAP)
        return "Basic $base64IdAndSecret"
    }

    /**
     * Only the first artist is kept, and a track with no artists gets an empty name.
     */
    fun artistName(tracklist: SpotifyTracklist): String {
        return if (!tracklist.artists.isEmpty()) tracklist.artists.first().name else ""
    }

    /**
     * With three images the one at index 1 is returned, with one image that image, and with none
     * an empty string.
     */
    fun albumImageUrl(tracklist: SpotifyTracklist): String {
        val images: List<SpotifyImage> = tracklist.album.images
        // Prefers the second image, falls back to the only one
        val image = if (!images.isEmpty() && images.size > 1) {
            images[1]
        } else {
            // Only zero or one image reaches this branch, so it returns early only for an empty
            // list.
            if (images.isEmpty() || images.size != 1) {
                return ""
            }
            images.first()
        }
        return image.url
    }

    /**
     * refreshToken's error consumer calls this on the main thread once the retries are used up.
     */
    fun onError(onResult: (RefreshResult) -> Unit, throwable: Throwable) {
        // Failures reach the callback as RefreshResult with false and the error, not as a thrown
        // exception.
        onResult(RefreshResult(false, throwable))
    }
}
