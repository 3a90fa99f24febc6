/*
 * Holds the tracks object nested in a playlist: its track list plus total, next and error, all
 * nullable.
 */
package app.evtevan.model.deezer

import com.squareup.moshi.Json

data class Tracks(
    @Json(name="data")
    val tracklist: List<Tracklist>?,
    @Json(name="total")
    val total: Int?,
    @Json(name="next")
    val next: String?,
    @Json(name="error")
    val error: DeezerError?
)
