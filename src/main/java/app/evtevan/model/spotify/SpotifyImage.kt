package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * Height and width are nullable, so size-based image choice must handle missing dimensions.
 */
data class SpotifyImage(@i(name = "url") val url: String,
                        @i(name = "height") val height: Int?,
                        @i(name = "width") val width: Int?) {
}
