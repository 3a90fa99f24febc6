/*
 * Checks SongMatcher.findBestMatch looking for a Deezer song among Spotify hits. A hit equal in
 * artist, title, album and duration wins over other hits. Without one, the closest potential match
 * is taken. No hits, unrelated hits, or a hit whose title carries a Live tag the original lacks
 * all give back the original, marked with a final false.
 */
package app.match

import app.evtevan.service.MusicService
import app.match.result.SearchSong
import app.match.result.SearchSongResult
import app.playlist.model.LocalSong
import org.junit.Assert.assertEquals
import org.junit.Test

class SongMatcherTest {

    private val original = LocalSong(3, "d1", "Daft Punk", "One More Time", "Discovery", "c", 320)

    private val notFound = SearchSongResult(3, "d1", "Daft Punk", "One More Time", "Discovery", "c", 320, false)

    private fun search(vararg found: SearchSong) =
        SongMatcher.findBestMatch(original, found.toList(), MusicService.DEEZER, MusicService.SPOTIFY)

    /**
     * Copies a hit into a result that keeps the original's id 3 and ends in true, so only the
     * hit's own fields differ from notFound.
     */
    private fun found(song: SearchSong) = song.run {
        SearchSongResult(3, songId, artistName, songName, albumName, coverUrl, duration, true)
    }

    @Test
    fun fullMatchIsTaken() {
        val same = SearchSong(0, "s1", "Daft Punk", "One More Time", "Discovery", "u", 320)
        assertEquals(found(same), search(SearchSong(0, "s0", "Daft Punk", "Aerodynamic", "Discovery", "u", 212), same))
    }

    @Test
    fun bestPotentialMatchIsFallback() {
        // Both keep the artist and title. near differs by an album tag and by 5 in duration,
        // nearer only by 2 in duration, and nearer is expected.
        val near = SearchSong(0, "s1", "Daft Punk", "One More Time", "Discovery (Bonus)", "u", 325)
        val nearer = SearchSong(0, "s2", "Daft Punk", "One More Time", "Discovery", "u", 322)
        assertEquals(found(nearer), search(near, nearer))
    }

    @Test
    fun noCandidateGivesOriginalNotFound() {
        assertEquals(notFound, search(SearchSong(0, "s1", "Justice", "Genesis", "Cross", "u", 234)))
        assertEquals(notFound, search())
    }

    @Test
    fun strictTagMismatchIsNotFound() {
        val live = SearchSong(0, "s1", "Daft Punk", "One More Time - Live", "Alive 2007", "u", 320)
        assertEquals(notFound, search(live))
    }
}
