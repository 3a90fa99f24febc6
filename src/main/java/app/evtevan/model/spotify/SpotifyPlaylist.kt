/*
 * Describes one playlist decoded from JSON, nesting an owner, an image list and a tracks object;
 * every field is declared non-null, including description.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyPlaylist(@Json(name = "id") val id: String,
                           @Json(name = "name") val name: String,
                           @Json(name = "uri") val uri: String,
                           @Json(name = "description") val description: String,
                           @Json(name = "public") val `public`: Boolean,
                           @Json(name = "images") val images: List<SpotifyImage>,
                           @Json(name = "owner") val owner: SpotifyOwner,
                           @Json(name = "tracks") val tracks: SpotifyPlaylistTracks) {
}
