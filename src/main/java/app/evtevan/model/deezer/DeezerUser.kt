/*
 * Decodes a Deezer user reply, keeping only its id or an error.
 */
package app.evtevan.model.deezer

import com.squareup.moshi.Json

data class DeezerUser(
    @Json(name="id")
    val id: String?,
    @Json(name="error")
    val error: DeezerError?
)
