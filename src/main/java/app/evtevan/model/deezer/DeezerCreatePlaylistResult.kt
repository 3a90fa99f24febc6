package app.evtevan.model.deezer

import com.squareup.moshi.Json

/**
 * Either the new playlist's id or an error is filled.
 */
data class DeezerCreatePlaylistResult(
    @Json(name="id")
    val id: String?,
    @Json(name="error")
    val error: DeezerError?
)
