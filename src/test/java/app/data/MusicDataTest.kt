/*
 * Exercises DeezerConverter and SpotifyPlaylistRepository over the NetworkModule client against
 * MusicApiStandIn, which setUp starts and tearDown stops. Before building both repositories, setUp
 * stores tokens and user ids for both services in the prefs they are given. The tests cover paged
 * playlist reads, single-song search, playlist creation from capped result lists, and how a Deezer
 * error body is turned into an exception.
 */
package app.data

import app.di.module.NetworkModule
import app.evtevan.api.MusicApi
import app.evtevan.api.MusicApiStandIn
import app.evtevan.errors.AppException
import app.evtevan.service.MusicService
import app.match.result.SearchSongResult
import app.playlist.model.LocalSong
import app.playlist.model.Playlist
import app.prefs.SharedPrefsImpl
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MusicDataTest {

    private val prefs = SharedPrefsImpl(RuntimeEnvironment.getApplication())
    private lateinit var api: MusicApi
    private lateinit var deezer: DeezerConverter
    private lateinit var spotify: SpotifyPlaylistRepository
    /**
     * The searches run their work on this single scheduler.
     */
    private val scheduler = Schedulers.single()

    @Before
    fun setUp() {
        MusicApiStandIn.start()
        prefs.preferences.edit().putString("DEEZER_ACCESS_TOKEN", "dz-demo-token").putString("DEEZER_USER_ID", "5550001")
            .putString("SPOTIFY_USER_ID", "lena.listens").commit()
        prefs.saveAccessToken("sp-demo-token")
        api = with(NetworkModule.INSTANCE) { provideApi(provideRetrofit(provideOkHttpClient(), provideMoshi())) }
        deezer = DeezerConverter(api, prefs)
        spotify = SpotifyPlaylistRepository(api, prefs)
    }

    @After
    fun tearDown() = MusicApiStandIn.stop()

    private fun song(id: String, artist: String, title: String) = LocalSong(1, id, artist, title, "", "", 200)

    private fun Playlist.ids() = playlistSongs.songs.map { it.id }

    @Test
    fun playlistsAreReadWithAllTheirPages() {
        val harbor = deezer.loadPlaylist("9001").blockingGet()
        assertEquals("Harbor Nights", harbor.playlistInfo.title)
        // All seven tracks arrive in playlist order, so the reader must have followed every page.
        assertEquals(listOf("710001", "710002", "710004", "720002", "730002", "710005", "730003"), harbor.ids())
        // Ordinals run from 1 to 7 across page boundaries, without restarting on each page.
        assertEquals((1..7).toList(), harbor.playlistSongs.songs.map { it.ordinal })
        val evening = spotify.getPlaylist("5pLEveningMix000000001").blockingGet()
        assertEquals("Evening Mix", evening.playlistInfo.title)
        // Seven distinct ids, ending with the last track, show that pages were neither repeated
        // nor cut short.
        assertEquals(7, evening.ids().distinct().size)
        assertEquals("3QtEnLowVoltageEdit003", evening.ids().last())
    }

    @Test
    fun searchesFindTheSongOrNothing() {
        val lanterns = deezer.searchSong(song("sp1", "Nova Harbor", "Paper Lanterns"), MusicService.SPOTIFY, scheduler).blockingGet()
        // A matching artist and title yields the Deezer id, marked found.
        assertEquals("710001" to true, lanterns.songId to lanterns.found)
        // With no match, the result is still emitted, with found set to false.
        assertEquals(false, deezer.searchSong(song("sp2", "Mara & The Tides", "Undertow"), MusicService.SPOTIFY, scheduler).blockingGet().found)
        val slow = spotify.searchSong(song("730001", "The Quiet Engines", "Slow Motion"), MusicService.DEEZER, scheduler).blockingGet()
        assertEquals("spotify:track:3QtEnSlowMotion0000001" to true, slow.songId to slow.found)
        assertEquals(false, spotify.searchSong(song("730002", "The Quiet Engines", "Static Hearts"), MusicService.DEEZER, scheduler).blockingGet().found)
    }

    /** The ids past each cap are unknown to the service, so they would fail the request if sent. */
    private fun results(ids: List<String>, cap: Int, unknown: String) =
        (1..cap + 20).map { SearchSongResult(it, if (it <= cap) ids[it % ids.size] else unknown, "", "", "", "", 0, true) }.shuffled()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun createdPlaylistsHoldTheFirstFiftyDeezerIdsAndHundredSpotifyUris() {
        val deezerIds = listOf("710001", "710003", "720001", "730001")
        // The list is shuffled, yet the request succeeds only if none of the results numbered past
        // 50 are sent.
        val onDeezer = Single.just(results(deezerIds, 50, "1")).map(TopFiftyTitles.instance)
            .flatMap(CreatePlaylistMapper<Any, Any>(deezer, "Converted", scheduler) as Function<List<String>, Single<String>>)
            .flatMap(PlaylistIdLookup<Any, Any>(deezer) as Function<String, Single<Playlist>>).blockingGet()
        // Compared as sets, because the 50 kept results repeat the four ids.
        assertEquals("Converted" to deezerIds.toSet(), onDeezer.playlistInfo.title to onDeezer.ids().toSet())
        val uris = listOf("1NvHbGlassCity00000003", "2MrTdUndertow000000003", "3QtEnSlowMotion0000001").map { "spotify:track:$it" }
        val onSpotify = Single.just(results(uris, 100, "spotify:track:nope")).map(TopHundredTitles.instance)
            .flatMap(ChunkedSongsMapper<Any, Any>(spotify, "Converted", scheduler) as Function<List<String>, Single<String>>)
            .flatMap(PlaylistIdMapper2<Any, Any>(spotify) as Function<String, Single<Playlist>>).blockingGet()
        assertEquals(uris.map { it.substringAfterLast(':') }.toSet(), onSpotify.ids().toSet())
        // The repository's read yields 3 ids, while the raw tracks endpoint reports a total of
        // 100. So all 100 URIs, repeats included, were added, and none of those past 100 were.
        assertEquals(3, onSpotify.ids().size)
        val id = onSpotify.playlistInfo.playlistId
        assertEquals(100, api.getSpotifyTracks("https://api.spotify.com/v1/playlists/$id/tracks", "Bearer sp-demo-token").blockingGet().total)
    }

    @Test
    fun aDeezerErrorBodyBecomesADeezerException() {
        // The call must fail with DeezerException(800) within 10 seconds, not time out or succeed.
        deezer.loadPlaylist("424242").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
            .assertError(AppException.DeezerException(800))
    }
}
