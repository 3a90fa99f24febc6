/*
 * Checks how InfoMatcher splits a title into a cleaned, lowercased name, the raw tag text and the
 * tag enum, for Deezer songs and albums and for Spotify songs. The expected tag text keeps its
 * opening bracket but loses the closing one, and runs of spaces collapse, so "(Deluxe   Edition)"
 * gives "(deluxe edition".
 */
package app.match

import music.deezer.DeezerAlbumInfo
import music.deezer.DeezerAlbumTag
import music.deezer.DeezerSongInfo
import music.deezer.DeezerSongTag
import music.spotify.SpotifySongInfo
import music.spotify.SpotifySongTag
import org.junit.Assert.assertEquals
import org.junit.Test

class InfoMatcherTest {

    @Test
    fun bracketTagSplitsNameFromTag() {
        assertEquals(DeezerSongInfo("song", "(live", DeezerSongTag.LIVE), InfoMatcher.findDeezerSong("Song (Live)"))
        assertEquals(DeezerAlbumInfo("album", "(deluxe edition", DeezerAlbumTag.DELUXE),
            InfoMatcher.findDeezerAlbum("Album (Deluxe   Edition)"))
    }

    @Test
    fun spotifyDashTagComesBeforeBrackets() {
        // The trailing " - Remix" is taken as the tag, so "(Live)" stays in the name; hyphens
        // inside words, as in Anti-Hero, do not count as a dash tag.
        assertEquals(SpotifySongInfo("anti-hero (live)", "- remix", SpotifySongTag.REMIX),
            InfoMatcher.findSpotifySong("Anti-Hero (Live) - Remix"))
    }

    @Test
    fun untaggedTitleIsCleanedWhole() {
        assertEquals(SpotifySongInfo("jay-z song", null, null), InfoMatcher.findSpotifySong(" Jay-Z   Song "))
    }
}
