package app.evtevan.model.deezer

import com.squareup.moshi.Json

/**
 * The error block of a failed Deezer call; only the code is read.
 */
data class DeezerError(
    @Json(name="code")
    val code: Int
)
