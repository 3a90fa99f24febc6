/*
 * Checks that AppException.getErrorMessage maps each subtype's code to a string resource. Listed
 * codes give their own message, while any other code, and UnknownException, give error_unknown.
 */
package app.evtevan.errors

import android.content.Context
import app.evtevan.R
import app.evtevan.errors.AppException.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppExceptionTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The exception's toString is used as the assertion message, so a failure names the case.
     */
    private fun check(expected: Int, e: AppException) =
        assertEquals(e.toString(), context.getString(expected), e.getErrorMessage(context))

    @Test
    fun knownCodesGiveTheirMessage() {
        check(R.string.error_spotify_limit_exceeded, SpotifyException(429))
        check(R.string.error_spotify_is_unavailable, SpotifyException(503))
        check(R.string.error_deezer_limit_exceeded, DeezerException(300))
        check(R.string.error_deezer_could_not_save_playlist, DeezerException(999))
        check(R.string.error_registration_username_taken, RegisterException(101))
        check(R.string.error_login_email_has_not_been_sent, LoginException(101))
    }

    @Test
    fun otherCodesGiveTheUnknownError() {
        check(R.string.error_unknown, SpotifyException(500))
        check(R.string.error_unknown, DeezerException(1))
        check(R.string.error_unknown, RegisterException(102))
        check(R.string.error_unknown, LoginException(0))
        check(R.string.error_unknown, UnknownException())
    }
}
