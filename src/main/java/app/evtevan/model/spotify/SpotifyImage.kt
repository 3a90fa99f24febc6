/*
 * Holds an image URL with width and height, either of which may be null.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyImage(@Json(name = "url") val url: String,
                        @Json(name = "height") val height: Int?,
                        @Json(name = "width") val width: Int?) {
}
