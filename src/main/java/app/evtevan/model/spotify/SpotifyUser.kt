/*
 * Spotify user as Moshi reads it; the id may be absent.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyUser(@Json(name = "id") val id: String?) {
}
