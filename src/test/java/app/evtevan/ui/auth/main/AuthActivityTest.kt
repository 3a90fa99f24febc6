/*
 * Robolectric check of the email step of AuthActivity with no network. The active network is faked
 * as disconnected Wi-Fi before the activity is built, and the EmailFragment is taken from the
 * frame container once the main looper has run. A click on Next with a valid-looking address must
 * then raise the no-connection toast while Next stays enabled.
 */
package app.evtevan.ui.auth.main

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.evtevan.R
import app.forgotpassword.EmailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Test
    fun withTheNetworkDownTheEmailCheckShowsTheNoConnectionMessageAndNextStaysOn() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Set before setup() so the activity sees the disconnected state from its start; the
        // arguments are detailed state, type, subtype, availability false and state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val emailScreen = activity.supportFragmentManager.findFragmentById(R.id.frame) as EmailFragment
        emailScreen.binding.editTxtEmail.setText("new.user@example.com")
        emailScreen.binding.buttonNext.performClick()
        assertEquals(activity.getString(R.string.error_internet_connection_is_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(true, emailScreen.binding.buttonNext.isEnabled)
    }
}
