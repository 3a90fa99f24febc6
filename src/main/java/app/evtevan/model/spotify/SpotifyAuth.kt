package app.evtevan.model.spotify

import a.i.a.i

/**
 * The refresh token is nullable because a token response may leave it out.
 */
data class SpotifyAuth(@i(name = "access_token") val accessToken: String,
                       @i(name = "refresh_token") val refreshToken: String?)
