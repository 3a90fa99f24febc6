package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * The Kotlin name reads from "display_name", not "name".
 */
data class SpotifyOwner(@i(name = "display_name") val name: String) {
}
