package app.evtevan.model.spotify

import com.squareup.moshi.Json as i

/**
 * The refresh token is nullable because a token response may leave it out.
 */
data class SpotifyAuth(@i(name = "access_token") val accessToken: String,
                       @i(name = "refresh_token") val refreshToken: String?)
