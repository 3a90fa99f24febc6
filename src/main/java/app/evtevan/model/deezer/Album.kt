package app.evtevan.model.deezer

import com.squareup.moshi.Json

/**
 * The cover may be missing, so callers fall back to an empty address.
 */
data class Album(
    @Json(name="title")
    val title: String,
    @Json(name="cover_big")
    val coverUrl: String?
)
