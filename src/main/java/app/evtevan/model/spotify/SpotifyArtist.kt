package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * Only the artist name is kept; other fields in the payload are left out.
 */
data class SpotifyArtist(@i(name = "name") val name: String) {
}
