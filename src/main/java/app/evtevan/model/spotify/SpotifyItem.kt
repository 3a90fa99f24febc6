package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * The track may be null, so callers must skip empty entries.
 */
data class SpotifyItem(@i(name = "track") val track: SpotifyTracklist?) {
}
