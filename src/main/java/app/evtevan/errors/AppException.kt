/*
 * Turns error conditions from the music services and the account flows into text for the user.
 * Each subclass implements resolveTitle from TitleProvider by mapping its integer code to a string
 * resource, and falls back to error_unknown for codes it does not list. getErrorMessage only
 * delegates to resolveTitle, so callers need just a Context. Because the class is sealed, a when
 * over AppException can cover every subtype.
 */
package app.evtevan.errors

import android.content.Context
import app.evtevan.R

sealed class AppException : Exception(), TitleProvider {

    /**
     * The text the views show for this error.
     */
    fun getErrorMessage(context: Context): String = resolveTitle(context)

    class UnknownException : AppException() {
        override fun resolveTitle(context: Context): String {
            return context.getString(R.string.error_unknown)
        }
    }

    data class SpotifyException(val code: Int) : AppException() {
        override fun resolveTitle(context: Context): String {
            // The codes are HTTP-style statuses: 502 and 503 share one message, and any other
            // code, including 500, gets error_unknown.
            val id = when (code) {
                401 -> R.string.error_spotify_incorrect_permissions
                404 -> R.string.error_not_found
                403 -> R.string.error_spotify_refuses_to_execute_a_command
                429 -> R.string.error_spotify_limit_exceeded
                502, 503 -> R.string.error_spotify_is_unavailable
                else -> R.string.error_unknown
            }
            return context.getString(id)
        }
    }

    data class DeezerException(val code: Int) : AppException() {
        override fun resolveTitle(context: Context): String {
            val id = when (code) {
                // Codes 4, 100 and 300 all give the limit-exceeded message.
                4, 100 -> R.string.error_deezer_limit_exceeded
                200 -> R.string.error_deezer_incorrect_permissions
                700 -> R.string.error_deezer_is_unavailable
                800 -> R.string.error_not_found
                300 -> R.string.error_deezer_limit_exceeded
                999 -> R.string.error_deezer_could_not_save_playlist
                else -> null
            }
            // A null id from the else branch ends in error_unknown, the same result the other
            // subclasses get from their else branch.
            return if (id != null) context.getString(id) else context.getString(R.string.error_unknown)
        }
    }

    /**
     * Register and login reuse codes 100 and 101 with different meanings, so the subclass, not the
     * code, picks the message.
     */
    data class RegisterException(val code: Int) : AppException() {
        override fun resolveTitle(context: Context): String {
            val id = when (code) {
                100 -> R.string.error_registration_unsuccessful
                101 -> R.string.error_registration_username_taken
                else -> R.string.error_unknown
            }
            return context.getString(id)
        }
    }

    data class LoginException(val code: Int) : AppException() {
        override fun resolveTitle(context: Context): String {
            val id = when (code) {
                100 -> R.string.error_login_unsuccessful
                101 -> R.string.error_login_email_has_not_been_sent
                else -> R.string.error_unknown
            }
            return context.getString(id)
        }
    }
}
