/*
 * One page of Spotify tracks, read from the items key.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyTracks(@Json(name = "items") val items: List<SpotifyTracklist>) {
}
