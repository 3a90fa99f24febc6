package app.evtevan.model.spotify

import com.squareup.moshi.Json

/**
 * A local or unavailable track has no id.
 */
data class SpotifyTracklist(@Json(name = "id") val id: String?,
                            @Json(name = "name") val name: String,
                            @Json(name = "uri") val uri: String,
                            @Json(name = "duration_ms") val durationMs: Int,
                            @Json(name = "album") val album: SpotifyAlbum,
                            @Json(name = "artists") val artists: List<SpotifyArtist>) {
}
