package app.evtevan.ui.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.evtevan.R
import app.evtevan.ui.main.MainActivity
import app.prefs.SharedPrefsImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

// H9 scratch: pictures of the settings tab and its dialogs (removed after use)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class H9ScratchShots {
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }
    private fun shot(root: View, name: String) {
        println("== $name"); texts(root).forEach { println("   $it") }
        val b = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(b)); File("/tmp/h9/$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test
    fun shots() {
        FirebaseApp.clearInstancesForTest()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("lena@example.com", "secret1")
        SharedPrefsImpl(RuntimeEnvironment.getApplication()).setUserId(FirebaseAuth.getInstance().currentUser!!.uid)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.action_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shot(activity.window.decorView, "0-settings")
        val s = activity.supportFragmentManager.findFragmentById(R.id.frame) as SettingsFragment
        for ((i, row) in listOf(s.binding.containerSetting3rdPartyServices, s.binding.containerSettingLicenses, s.binding.containerSettingTermsAndConditions, s.binding.containerSettingPrivacyPolicy, s.binding.containerSettingDeleteAccount).withIndex()) {
            row.root.performClick(); shadowOf(Looper.getMainLooper()).idle()
            val d = ShadowDialog.getLatestDialog()
            shot(d.window!!.decorView, "${i + 1}-dialog"); d.dismiss(); shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
