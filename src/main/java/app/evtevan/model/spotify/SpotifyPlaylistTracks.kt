package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * A non-null next marks another page to fetch. A null total means no count was supplied.
 */
data class SpotifyPlaylistTracks(@i(name = "items") val items: List<SpotifyItem>,
                                 @i(name = "total") val total: Int?,
                                 @i(name = "next") val next: String?) {
}
