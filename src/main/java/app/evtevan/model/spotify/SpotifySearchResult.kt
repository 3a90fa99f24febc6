package app.evtevan.model.spotify

import a.i.a.i

/**
 * Search results keep only the tracks section of the payload.
 */
data class SpotifySearchResult(@i(name = "tracks") val tracks: SpotifyTracks) {
}
