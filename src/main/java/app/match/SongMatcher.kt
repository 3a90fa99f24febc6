/*
 * Picks, for one local song, the closest candidate from a search on another music service, or
 * falls back to the local song itself. findBestMatch parses the original's song and album info
 * through the source service and each candidate's through the destination service. It scores six
 * parts (artist, song name, song tag, album name, album tag, duration) and sums them. Candidates
 * are then ordered by that sum, highest first, with ScoreComparator. A perfect 600 wins first,
 * then the best candidate passing four non-match filters, else the original returned flagged
 * false; scoreTags and createScore supply the tag scores and their classification.
 */
package app.match

import app.match.artist.ArtistNameParser
import app.match.result.Match
import app.match.result.MatchLevel
import app.match.result.MatchResult
import app.match.result.SearchSong
import app.match.result.SearchSongResult
import app.match.spec.ArtistInfo
import app.evtevan.service.MusicService
import app.playlist.model.LocalSong
import music.deezer.DeezerAlbumInfo
import music.deezer.DeezerAlbumTag
import music.deezer.DeezerSongInfo
import music.deezer.DeezerSongTag
import music.spotify.SpotifyAlbumInfo
import music.spotify.SpotifyAlbumTag
import music.spotify.SpotifySongInfo
import music.spotify.SpotifySongTag
import me.xdrop.fuzzywuzzy.FuzzySearch
import java.io.InvalidClassException
import kotlin.math.abs

object SongMatcher {
    /**
     * Any service other than Spotify or Deezer, as source or destination, throws
     * InvalidClassException; for the destination this happens only once the first candidate is
     * mapped, so an empty searchSongs list never checks it.
     */
    fun findBestMatch(
        originalSong: LocalSong,
        searchSongs: List<SearchSong>,
        source: MusicService,
        destination: MusicService
    ): SearchSongResult {
        val originalArtist = ArtistNameParser.parse(originalSong.artistName)
        // Song and album info come from the same service-specific parser, so the tags later
        // compared in scoreTags belong to that service's tag enums.
        val originalSongInfo = when (source) {
            MusicService.SPOTIFY -> InfoMatcher.findSpotifySong(originalSong.songName)
            MusicService.DEEZER -> InfoMatcher.findDeezerSong(originalSong.songName)
            else -> throw InvalidClassException("Invalid Music Service")
        }
        val originalAlbumInfo = when (source) {
            MusicService.SPOTIFY -> InfoMatcher.findSpotifyAlbum(originalSong.albumName)
            MusicService.DEEZER -> InfoMatcher.findDeezerAlbum(originalSong.albumName)
            else -> throw InvalidClassException("Invalid Music Service")
        }
        val originalDuration = originalSong.duration

        // Each candidate becomes one MatchResult carrying its six component Matches, the total and
        // the candidate itself.
        val matchResults = searchSongs.map { foundSong ->
            val foundArtist = ArtistNameParser.parse(foundSong.artistName)
            val foundSongInfo = when (destination) {
                MusicService.SPOTIFY -> InfoMatcher.findSpotifySong(foundSong.songName)
                MusicService.DEEZER -> InfoMatcher.findDeezerSong(foundSong.songName)
                else -> throw InvalidClassException("Invalid Music Service")
            }
            val foundAlbumInfo = when (destination) {
                MusicService.SPOTIFY -> InfoMatcher.findSpotifyAlbum(foundSong.albumName)
                MusicService.DEEZER -> InfoMatcher.findDeezerAlbum(foundSong.albumName)
                else -> throw InvalidClassException("Invalid Music Service")
            }
            val foundDuration = foundSong.duration

            // The ratio is a similarity score; exactly 100 counts as a match, 80 to 99 as a
            // potential match, below 80 as a non-match. The same thresholds are used for song
            // name, album name and createScore.
            val artistMatch = FuzzySearch.ratio(originalArtist.name, foundArtist.name).let {
                when {
                    it == 100 -> Match(it, MatchLevel.MATCH)
                    it >= 80 -> Match(it, MatchLevel.POTENTIAL_MATCH)
                    else -> Match(it, MatchLevel.NON_MATCH)
                }
            }
            val songNameMatch = FuzzySearch.ratio(originalSongInfo.name, foundSongInfo.name).let {
                when {
                    it == 100 -> Match(it, MatchLevel.MATCH)
                    it >= 80 -> Match(it, MatchLevel.POTENTIAL_MATCH)
                    else -> Match(it, MatchLevel.NON_MATCH)
                }
            }

            val songTagMatch = scoreTags(originalSongInfo, foundSongInfo)

            val albumNameMatch = FuzzySearch.ratio(originalAlbumInfo.name, foundAlbumInfo.name).let {
                when {
                    it == 100 -> Match(it, MatchLevel.MATCH)
                    it >= 80 -> Match(it, MatchLevel.POTENTIAL_MATCH)
                    else -> Match(it, MatchLevel.NON_MATCH)
                }
            }
            val albumTagMatch = scoreTags(originalAlbumInfo, foundAlbumInfo)
            // The absolute difference is subtracted from 100, e.g. durations 215 and 203 give 88,
            // a potential match; a difference over 100 makes this score negative, which pulls the
            // total down further.
            val durationMatch =
                (100 - abs(originalDuration - foundDuration)).let {
                    when {
                        it == 100 -> Match(it, MatchLevel.MATCH)
                        it >= 80 -> Match(it, MatchLevel.POTENTIAL_MATCH)
                        else -> Match(it, MatchLevel.NON_MATCH)
                    }
                }

            // Each name ratio is at most 100 and tag scores are 0, 80 or 100, so a total of 600
            // needs every part at exactly 100.
            val score = artistMatch.score +
                    songNameMatch.score +
                    songTagMatch.score +
                    albumNameMatch.score +
                    albumTagMatch.score +
                    durationMatch.score

            MatchResult(
                artistMatch,
                songNameMatch,
                songTagMatch,
                albumNameMatch,
                albumTagMatch,
                durationMatch,
                score,
                foundSong
            )
        }.sortedWith(ScoreComparator())

        //  As good as possible
        val matchResult: MatchResult? = matchResults.find { it.score == 600 }
        // Because the list is sorted by descending total, a 600 result can only be the first
        // element.
        matchResult?.let {
            val bestSong = it.searchSong
            return SearchSongResult(
                originalSong.ordinal,
                bestSong.songId,
                bestSong.artistName,
                bestSong.songName,
                bestSong.albumName,
                bestSong.coverUrl,
                bestSong.duration,
                true
            )
        }
        //  Next best match
        val closeMatchResults =
            matchResults.filter { it.artistMatch.classification != MatchLevel.NON_MATCH }
                .filter { it.songNameMatch.classification != MatchLevel.NON_MATCH }
                .filter { it.songTagMatch.classification != MatchLevel.NON_MATCH }
                .filter { it.albumTagMatch.classification != MatchLevel.NON_MATCH }
        // The list keeps the descending order, so this is the highest-scored candidate among those
        // passing the filters. Album name and duration are not filtered, so a close match may
        // still differ there.
        val closeMatch = closeMatchResults.firstOrNull()
        closeMatch?.let {
            val closeSong = it.searchSong
            return SearchSongResult(
                originalSong.ordinal,
                closeSong.songId,
                closeSong.artistName,
                closeSong.songName,
                closeSong.albumName,
                closeSong.coverUrl,
                closeSong.duration,
                true
            )
        }
        //  No match case
        return SearchSongResult(
            originalSong.ordinal,
            originalSong.id,
            originalSong.artistName,
            originalSong.songName,
            originalSong.albumName,
            originalSong.coverUrl,
            originalSong.duration,
            false
        )
    }

    /**
     * Scores whether two infos carry compatible version tags, returning 100, 80 or 0. Whenever an
     * info's tag is non-null, its kind must be non-null too, because kind is force-unwrapped on
     * those paths.
     */
    fun scoreTags(
        originalSongInfo: ArtistInfo,
        foundSongInfo: ArtistInfo
    ): Match {
        // Both sides tagged: if the found tag already contains the original kind's word, the
        // result is 100 straight away.
        if (originalSongInfo.tag != null && foundSongInfo.tag != null) {
            if (!foundSongInfo.tag!!.contains(originalSongInfo.kind!!.word)) {
                // Tags of the original's kind whose keyword appears in the found tag
                val tagsList = mutableListOf<Any>()
                // The enum searched depends on the runtime type of the found info; any other
                // ArtistInfo type throws InvalidClassException.
                when (foundSongInfo) {
                    is SpotifySongInfo -> {
                        tagsList.addAll(SpotifySongTag.values().toList().filter { t ->
                            t.versionKind == originalSongInfo.kind!!.kind
                        }.filter { t ->
                            foundSongInfo.tag!!.contains(t.keyword)
                        })
                    }
                    is DeezerSongInfo -> {
                        tagsList.addAll(DeezerSongTag.values().toList().filter { t ->
                            t.kind == originalSongInfo.kind!!.kind
                        }.filter { t ->
                            foundSongInfo.tag!!.contains(t.keyword)
                        })
                    }
                    is SpotifyAlbumInfo -> {
                        tagsList.addAll(SpotifyAlbumTag.values().toList().filter { t ->
                            t.kind == originalSongInfo.kind!!.kind
                        }.filter { t ->
                            foundSongInfo.tag!!.contains(t.keyword)
                        })
                    }
                    is DeezerAlbumInfo -> {
                        tagsList.addAll(DeezerAlbumTag.values().toList().filter { t ->
                            t.kind == originalSongInfo.kind!!.kind
                        }.filter { t ->
                            foundSongInfo.tag!!.contains(t.keyword)
                        })
                    }
                    else -> throw InvalidClassException("Invalid acceptable tag type")
                }
                // No enum keyword of the original's kind was found in the found tag. For example,
                // if neither kind is strict the result is 80, a potential match, while a strict
                // kind on either side gives 0. Finding at least one keyword gives 100.
                return tagsList.isEmpty()
                    .let {
                        if (it) {
                            if (originalSongInfo.kind!!.kind.isStrict || foundSongInfo.kind!!.kind.isStrict)
                                createScore(0)
                            else
                                createScore(80)
                        } else {
                            createScore(100)
                        }
                    }
            }
            return createScore(100)
        }
        // Only one side is tagged: the tagged side's kind decides, 0 if strict and 80 otherwise;
        // if neither is tagged the tags agree and score 100.
        return if (originalSongInfo.tag != null && foundSongInfo.tag == null) {
            if (originalSongInfo.kind!!.kind.isStrict)
                createScore(0)
            else
                createScore(80)
        } else if (originalSongInfo.tag == null && foundSongInfo.tag != null) {
            if (foundSongInfo.kind!!.kind.isStrict)
                createScore(0)
            else
                createScore(80)
        } else {
            createScore(100)
        }
    }

    /**
     * Uses the same thresholds as the inline ratio checks: exactly 100 is a match, 80 and up a
     * potential match, anything lower a non-match. Values above 100 would fall into the potential
     * branch.
     */
    fun createScore(score: Int): Match {
        return when {
            score == 100 -> Match(
                score,
                MatchLevel.MATCH
            )
            score >= 80 -> Match(
                score,
                MatchLevel.POTENTIAL_MATCH
            )
            else -> Match(score, MatchLevel.NON_MATCH)
        }
    }

    /**
     * Orders MatchResults by descending score by comparing the second argument to the first. Both
     * arguments are cast to MatchResult, so it only works on MatchResult lists. sortedWith is
     * stable, so equal totals keep the search order.
     */
    class ScoreComparator<T> : Comparator<T> {
        override fun compare(first: T?, second: T?): Int {
            return ((second as MatchResult)
                .score).compareTo((first as MatchResult).score)
        }
    }
}
