/*
 * Builds an app Playlist from a Deezer playlist id, and searches Deezer for a local song.
 * loadPlaylist sends two requests: one for the playlist's details and one for its first page of
 * tracks. It follows each next link through fetchAllTracks into one shared list, then zips both
 * results into mapToPlaylist. mapToPlaylist drops repeated track ids and fills in the user from
 * SharedPrefs. searchSong builds a URL-encoded "artist - song" query and retries failures through
 * RetryWithBackoff, whose waits come from RetryDelayMapper.
 */
package app.data

import app.evtevan.api.MusicApi
import app.evtevan.data.converter.Converter
import app.playlist.sync.retry.RetryAttempt
import app.evtevan.data.retry.RetryAttemptCombiner
import app.evtevan.data.retry.RetryLogger
import app.playlist.sync.retry.RetryDelayMapper
import app.match.InfoMatcher
import app.match.artist.ArtistNameParser
import app.match.result.SearchSongResult
import app.evtevan.model.deezer.DeezerPlaylist
import app.evtevan.model.deezer.DeezerSearchResult
import app.evtevan.model.deezer.Tracklist
import app.evtevan.model.deezer.Tracks
import app.playlist.model.LocalSong
import app.playlist.model.Playlist
import app.playlist.model.PlaylistInfo2
import app.playlist.model.TrackList
import app.evtevan.service.MusicService
import app.evtevan.service.MusicService.DEEZER
import app.evtevan.service.MusicService.SPOTIFY
import app.prefs.SharedPrefs
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.InvalidClassException
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

class DeezerConverter(
    @JvmField val globalApi: MusicApi,
    @JvmField val sharedPrefs: SharedPrefs
) : Converter {

    // The Java functions loadPlaylist uses, typed, under the names this file calls them by.
    private val RetryOnceFunction = app.data.RetryOnceFunction.INSTANCE as Function<Flowable<Throwable>, Publisher<*>>
    private val DeezerPlaylistMapper = app.data.DeezerPlaylistMapper.INSTANCE as Function<DeezerPlaylist, Single<DeezerPlaylist>>
    private val RetryOnceWithTimeoutFunction = app.data.RetryOnceWithTimeoutFunction.INSTANCE as Function<Flowable<Throwable>, Publisher<*>>
    private val TracksToSingle = app.data.TracksToSingle.instance as Function<Tracks, Single<Tracks>>

    /**
     * If either request, a retry or the mapping fails, zip fails the returned Single, and
     * doFinally stops the executor on success, error or dispose alike.
     */
    override fun loadPlaylist(playlistId: String): Single<Playlist> {
        // Both requests and every later page share this one-thread scheduler, so they run one
        // after another rather than in parallel; its thread ends with the result.
        val executor = Executors.newSingleThreadExecutor()
        val scheduler = Schedulers.from(executor)
        val playlistDetails = globalApi.getDeezerPlaylist("https://api.deezer.com/playlist/$playlistId")
            .subscribeOn(scheduler)
            .retryWhen(RetryOnceFunction)
            .flatMap(DeezerPlaylistMapper)
        val allTracks = ArrayList<Tracklist>()
        // The first page is added to allTracks before fetchAllTracks runs, so pages stay in the
        // order Deezer returns them; a page with a null tracklist throws on the !! and fails the
        // Single.
        val playlistTracks = globalApi.getDeezerTracks("https://api.deezer.com/playlist/$playlistId/tracks")
            .subscribeOn(scheduler)
            .retryWhen(RetryOnceWithTimeoutFunction)
            .flatMap(TracksToSingle)
            .doOnSuccess { tracks ->
                allTracks.addAll(tracks.tracklist!!)
            }
            .flatMap { tracks ->
                fetchAllTracks(tracks, allTracks, scheduler)
            }
        return Single.zip(playlistDetails, playlistTracks, { deezerPlaylist, tracklist ->
            mapToPlaylist(deezerPlaylist, tracklist, playlistId)
        }).doFinally { executor.shutdown() }
    }

    override fun searchSong(
        localSong: LocalSong,
        service: MusicService,
        scheduler: Scheduler
    ): Single<SearchSongResult> {
        val artistName = ArtistNameParser.parse(localSong.artistName)
        // Only DEEZER and SPOTIFY are handled; any other service throws here, when searchSong is
        // called, not as an error of the returned Single.
        val songName = when (service) {
            DEEZER -> InfoMatcher.findDeezerSong(localSong.songName)
            SPOTIFY -> InfoMatcher.findSpotifySong(localSong.songName)
            else -> throw InvalidClassException("Invalid Music Service")
        }
        // URLEncoder turns spaces into plus signs, so artist Foo and song Bar give the query
        // Foo+-+Bar.
        val query =
            URLEncoder.encode("${artistName.name} - ${songName.name}", "utf-8")
        return globalApi.searchDeezer("https://api.deezer.com/search?q=$query")
            .flatMap(DeezerSearchMapper<DeezerSearchResult, Single<SearchSongResult>>(localSong, service))
            .subscribeOn(scheduler)
            .timeout(5, TimeUnit.SECONDS)
            .retryWhen(RetryWithBackoff)
    }

    private object RetryWithBackoff :
        Function<Flowable<Throwable>, Flowable<RetryAttempt>> {
        override fun apply(errors: Flowable<Throwable>): Flowable<RetryAttempt> {
            // Pairing each error with 1 to 5 numbers the attempts; once the range runs out the zip
            // ends, so at most five retries happen, each delayed by the Flowable RetryDelayMapper
            // returns for it.
            return errors.zipWith(Flowable.range(1, 5), RetryAttemptCombiner)
                .doOnNext(RetryLogger)
                .delay(RetryDelayMapper)
        }
    }

    /**
     * Appends each later page's tracks to the list loadPlaylist shares, the same list
     * fetchAllTracks finally returns.
     */
    private class TracklistCollector(
        private val trackList: MutableList<Tracklist>
    ) : Consumer<Tracks> {
        override fun accept(tracks: Tracks) {
            trackList.addAll(tracks.tracklist!!)
        }
    }

    fun fetchAllTracks(
        tracks: Tracks,
        trackList: MutableList<Tracklist>,
        scheduler: Scheduler
    ): Single<List<Tracklist>> {
        // Recurses one page at a time: each call fetches the next link, adds its tracks and calls
        // itself with that page until next is null. With three pages, page 1 comes from
        // loadPlaylist and pages 2 and 3 are fetched here, and the returned list holds all three
        // in order.
        return if (tracks.next != null) {
            Single.just(tracks)
                .flatMap {
                    globalApi.getDeezerPlaylistTracks(it.next!!)
                        .subscribeOn(scheduler)
                }
                .doOnSuccess(TracklistCollector(trackList))
                .flatMap {
                    fetchAllTracks(it, trackList, scheduler)
                }
        } else {
            Single.just(trackList)
        }
    }

    fun mapToPlaylist(
        playlist: DeezerPlaylist,
        tracks: List<Tracklist>,
        playlistId: String
    ): Playlist {
        // Keeps the first track with each id; ids a, b, a, c give a, b, c, numbered 1, 2, 3 below.
        val ids = HashSet<String>()
        val distinctTracks = ArrayList<Tracklist>()
        tracks.forEach {
            if (ids.add(it.id)) {
                distinctTracks += it
            }
        }
        // Positions start at 1, and a missing album cover becomes an empty string.
        val songs = distinctTracks
            .mapIndexed { index, track ->
                LocalSong(
                    index + 1,
                    track.id,
                    track.artist.name,
                    track.title,
                    track.album.title,
                    track.album.coverUrl ?: "",
                    track.duration
                )
            }
        // Each !! throws if Deezer left that field null; inside zip's function this fails the
        // loaded Single.
        val title = playlist.title!!
        val userId = sharedPrefs.userId()
        val displayName = sharedPrefs.username()
        val titleSplit = title.splitWords()
        val playlistInfo2 = PlaylistInfo2(
            userId = userId,
            username = displayName,
            playlistId = playlistId,
            title = title,
            titleSplit = titleSplit,
            link = playlist.link!!,
            description = playlist.description!!,
            duration = playlist.duration!!,
            numberOfTracks = playlist.numberOfTracks!!,
            pictureUrl = playlist.pictureBig!!,
            originalCreatorName = playlist.creator!!.name,
            musicService = DEEZER
        )
        val trackList = TrackList(songs = songs)
        return Playlist(playlistInfo2, trackList)
    }
}
