/*
 * Wraps one list entry whose track may be null, so callers must check it.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyItem(@Json(name = "track") val track: SpotifyTracklist?) {
}
