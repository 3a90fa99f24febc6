/*
 * Holds a list of items plus total and next values, both nullable, from the tracks object.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyPlaylistTracks(@Json(name = "items") val items: List<SpotifyItem>,
                                 @Json(name = "total") val total: Int?,
                                 @Json(name = "next") val next: String?) {
}
