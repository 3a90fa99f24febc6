/*
 * Maps the access_token and refresh_token keys; only the refresh token may be null.
 */
package app.evtevan.model.spotify

import com.squareup.moshi.Json

data class SpotifyAuth(@Json(name = "access_token") val accessToken: String,
                       @Json(name = "refresh_token") val refreshToken: String?)
