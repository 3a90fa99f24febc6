/*
 * Robolectric check of where SplashActivity sends the user, chosen by the user id in
 * SharedPrefsImpl. With nothing stored the next started activity must be AuthActivity, and after
 * user-1 is stored it must be MainActivity.
 */
package app.evtevan.ui.splash

import app.evtevan.ui.auth.main.AuthActivity
import app.evtevan.ui.main.MainActivity
import app.prefs.SharedPrefsImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Builds a new SplashActivity on each call, so the second call sees the id stored in between;
     * gives null if nothing was started.
     */
    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun newUserGoesToOnboardingAndSignedInUserToMainScreen() {
        assertEquals(AuthActivity::class.java.name, nextScreen())
        SharedPrefsImpl(RuntimeEnvironment.getApplication()).setUserId("user-1")
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
