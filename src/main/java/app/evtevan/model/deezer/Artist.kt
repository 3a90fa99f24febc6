/*
 * Deezer artist as Moshi reads it: only the name field.
 */
package app.evtevan.model.deezer

import com.squareup.moshi.Json

data class Artist(
    @Json(name="name")
    val name: String
)
