/*
 * Carries an album's name and image list, mapped from JSON keys by Moshi.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyAlbum(@Json(name = "name") val name: String,
                        @Json(name = "images") val images: List<SpotifyImage>) {
}
