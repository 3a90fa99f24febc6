/*
 * Deezer playlist creator as Moshi reads it: only the name.
 */
package app.evtevan.model.deezer

import com.squareup.moshi.Json

data class Creator(
    @Json(name="name")
    val name: String
)
