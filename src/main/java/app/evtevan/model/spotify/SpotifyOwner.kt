/*
 * Maps the JSON key display_name onto the Kotlin property name.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyOwner(@Json(name = "display_name") val name: String) {
}
