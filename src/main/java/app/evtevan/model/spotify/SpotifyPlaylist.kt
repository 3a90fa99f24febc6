package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * Backticks let the property use the name public, a Kotlin keyword. Images may be empty. Tracks
 * holds a single page, not necessarily the full list.
 */
data class SpotifyPlaylist(@i(name = "id") val id: String,
                           @i(name = "name") val name: String,
                           @i(name = "uri") val uri: String,
                           @i(name = "description") val description: String,
                           @i(name = "public") val `public`: Boolean,
                           @i(name = "images") val images: List<SpotifyImage>,
                           @i(name = "owner") val owner: SpotifyOwner,
                           @i(name = "tracks") val tracks: SpotifyPlaylistTracks) {
}
