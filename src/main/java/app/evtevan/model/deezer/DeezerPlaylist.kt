/*
 * Holds a Deezer playlist decoded by Moshi, mapping snake_case keys like nb_tracks and picture_big
 * onto Kotlin names; the tracks property holds the nested track object.
 */
package app.evtevan.model.deezer

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a response that carries only an error object still decodes.
 */
data class DeezerPlaylist(
    @Json(name="id")
    val id: String?,
    @Json(name="title")
    val title: String?,
    @Json(name="link")
    val link: String?,
    @Json(name="description")
    val description: String?,
    @Json(name="duration")
    val duration: Int?,
    @Json(name="public")
    val public: Boolean?,
    @Json(name="nb_tracks")
    val numberOfTracks: Int?,
    @Json(name="picture_big")
    val pictureBig: String?,

    @Json(name="creator")
    val creator: Creator?,
    @Json(name="tracks")
    val tracks: Tracks?,
    @Json(name="error")
    val error: DeezerError?
)
