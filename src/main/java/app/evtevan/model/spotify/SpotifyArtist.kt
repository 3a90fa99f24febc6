/*
 * Carries an artist's name, mapped by Moshi from the JSON key name.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyArtist(@Json(name = "name") val name: String) {
}
