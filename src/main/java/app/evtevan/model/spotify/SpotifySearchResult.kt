package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * Search results keep only the tracks section of the payload.
 */
data class SpotifySearchResult(@i(name = "tracks") val tracks: SpotifyTracks) {
}
