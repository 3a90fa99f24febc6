package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * Only the new playlist's id is kept, for later calls that target it.
 */
data class SpotifyCreatePlaylistResult(@i(name = "id") val id: String) {
}
