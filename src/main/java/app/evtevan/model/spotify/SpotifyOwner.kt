package app.evtevan.model.spotify

import a.i.a.i

/**
 * The Kotlin name reads from "display_name", not "name".
 */
data class SpotifyOwner(@i(name = "display_name") val name: String) {
}
