package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * Album images arrive as a list, which may be empty, so callers must not assume a first image.
 */
data class SpotifyAlbum(@i(name = "name") val name: String,
                        @i(name = "images") val images: List<SpotifyImage>) {
}
