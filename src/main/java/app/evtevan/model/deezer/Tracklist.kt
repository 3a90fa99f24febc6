/*
 * Describes one track with its artist, album, title and duration; unlike the wrapper classes,
 * every field here is non-null.
 */
package app.evtevan.model.deezer

import com.squareup.moshi.Json

data class Tracklist(
    @Json(name="id")
    val id: String,
    @Json(name="artist")
    val artist: Artist,
    @Json(name="album")
    val album: Album,
    @Json(name="title")
    val title: String,
    @Json(name="duration")
    val duration: Int
)
