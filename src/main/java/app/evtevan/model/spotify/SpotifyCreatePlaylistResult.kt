/*
 * Maps a single JSON key, id, onto the id property.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyCreatePlaylistResult(@Json(name = "id") val id: String) {
}
