/*
 * Wraps a search response, where data holds the matched tracks or error is set.
 */
package app.evtevan.model.deezer

import com.squareup.moshi.Json

data class DeezerSearchResult(
    @Json(name="data")
    val data: List<Tracklist>?,
    @Json(name="error")
    val error: DeezerError?
)
