/*
 * Decodes only the tracks key of a JSON object into SpotifyTracks.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifySearchResult(@Json(name = "tracks") val tracks: SpotifyTracks) {
}
