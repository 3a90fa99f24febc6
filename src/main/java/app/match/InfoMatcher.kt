/*
 * Splits a track or album title into a base name and a bracketed tag, separately for Deezer and
 * Spotify songs and albums. The four find functions call matchInfo with one InfoType and cast the
 * result. matchInfo picks that type's bracket pairs, then lowercases and normalizes the text. It
 * pairs the start and end marker positions found by indexesOf, and returns at the first bracketed
 * part whose text holds a keyword of that type's tag enum. If no part qualifies, the whole
 * normalized text becomes the name.
 */
package app.match

import app.match.spec.ArtistInfo
import app.match.spec.Connector
import music.deezer.DeezerAlbumInfo
import music.deezer.DeezerAlbumTag
import music.deezer.DeezerSongInfo
import music.deezer.DeezerSongTag
import music.spotify.SpotifyAlbumInfo
import music.spotify.SpotifyAlbumTag
import music.spotify.SpotifySongInfo
import music.spotify.SpotifySongTag
import java.util.Locale
import app.match.BracketPairs.dashBrackets
import app.match.BracketPairs.defaultBrackets
import app.match.BracketPairs.featureBrackets
import app.match.BracketPairs.titleBrackets

object InfoMatcher {

    /**
     * The cast holds because both return paths in matchInfo build the Info class that matches the
     * InfoType passed in.
     */
    fun findDeezerSong(originalName: String): DeezerSongInfo = matchInfo(originalName, InfoType.DEEZER_SONG) as DeezerSongInfo

    fun findDeezerAlbum(originalName: String): DeezerAlbumInfo = matchInfo(originalName, InfoType.DEEZER_ALBUM) as DeezerAlbumInfo

    fun findSpotifySong(originalName: String): SpotifySongInfo = matchInfo(originalName, InfoType.SPOTIFY_SONG) as SpotifySongInfo

    fun findSpotifyAlbum(originalName: String): SpotifyAlbumInfo = matchInfo(originalName, InfoType.SPOTIFY_ALBUM) as SpotifyAlbumInfo

    // Splits the name at the first bracketed part that contains a known tag of the given type
    fun matchInfo(text: String, type: InfoType): ArtistInfo {
        // The order of the pairs in each list sets priority, because the first matching pair wins.
        val bracketPairs = when (type) {
            InfoType.DEEZER_SONG -> defaultBrackets
            InfoType.DEEZER_ALBUM -> titleBrackets
            InfoType.SPOTIFY_SONG -> dashBrackets
            InfoType.SPOTIFY_ALBUM -> featureBrackets
        }
        // The returned name and tag come from this lowercased, normalized text, not from the
        // caller's original string.
        val lowerCase = text.toLowerCase(Locale.getDefault())
        val normalText = lowerCase.allReplacements()
        for (brackets in bracketPairs) {
            if (normalText.contains(brackets.start)) {
                val indexesOfStart = indexesOf(normalText, brackets.start)
                val indexesOfEnd = if (brackets.end != null) {
                    indexesOf(normalText, brackets.end)
                } else {
                    arrayListOf()
                }
                // The i-th start marker is paired with the i-th end marker. With no end marker, or
                // fewer ends than starts, the part runs to the end of the text.
                indexesOfStart.forEachIndexed { i, startIndex ->
                    val endIndex = indexesOfEnd.getOrNull(i) ?: normalText.length
                    // Skips pairs where the end comes first: a start at 10 with an end at 4 is
                    // ignored.
                    if (startIndex < endIndex) {
                        // The end is exclusive, so the part keeps its opening marker but drops the
                        // closing one. With a start at 6 and an end at 13, the part is characters
                        // 6 to 12.
                        val substring = normalText.substring(startIndex, endIndex)
                        val cleanSubstring = substring.cleanExcessSpaces()
                        // find returns the first enum constant, in declaration order, whose
                        // keyword occurs in the part.
                        val connector: Connector? = when (type) {
                            InfoType.DEEZER_SONG -> DeezerSongTag.values()
                                .find { cleanSubstring.contains(it.keyword) }
                            InfoType.DEEZER_ALBUM -> DeezerAlbumTag.values()
                                .find { cleanSubstring.contains(it.keyword) }
                            InfoType.SPOTIFY_SONG -> SpotifySongTag.values()
                                .find { cleanSubstring.contains(it.keyword) }
                            InfoType.SPOTIFY_ALBUM -> SpotifyAlbumTag.values()
                                .find { cleanSubstring.contains(it.keyword) }
                        }
                        if (connector != null) {
                            // The name is everything before the opening marker, so any text after
                            // the closing marker is dropped.
                            val name = normalText.substring(0, startIndex).cleanExcessSpaces()
                            val tag = cleanSubstring
                            return when (type) {
                                InfoType.DEEZER_SONG -> DeezerSongInfo(name, tag, connector)
                                InfoType.DEEZER_ALBUM -> DeezerAlbumInfo(name, tag, connector)
                                InfoType.SPOTIFY_SONG -> SpotifySongInfo(name, tag, connector)
                                InfoType.SPOTIFY_ALBUM -> SpotifyAlbumInfo(name, tag, connector)
                            }
                        }
                    }
                }
            }
        }
        // When no bracketed part holds a tag, the whole normalized text is the name and the tag
        // and connector are null.
        return when (type) {
            InfoType.DEEZER_SONG -> DeezerSongInfo(normalText.cleanExcessSpaces(), null, null)
            InfoType.DEEZER_ALBUM -> DeezerAlbumInfo(normalText.cleanExcessSpaces(), null, null)
            InfoType.SPOTIFY_SONG -> SpotifySongInfo(normalText.cleanExcessSpaces(), null, null)
            InfoType.SPOTIFY_ALBUM -> SpotifyAlbumInfo(normalText.cleanExcessSpaces(), null, null)
        }
    }

    /**
     * Returns every start index of occurrence in text, in ascending order, overlaps included.
     */
    fun indexesOf(text: String, occurrence: String): ArrayList<Int> {
        val result = arrayListOf<Int>()
        var index = 0
        while (index != -1) {
            index = text.indexOf(occurrence, index)
            if (index != -1) {
                result.add(index)
                // Moving only one character past each hit lets matches overlap. For "aa" in "aaa"
                // the hits are 0 and 1, then indexOf from 2 returns -1 and ends the loop.
                index++
            }
        }
        return result
    }

    enum class InfoType {
        DEEZER_SONG, DEEZER_ALBUM, SPOTIFY_SONG, SPOTIFY_ALBUM
    }
}
