package app.evtevan.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.evtevan.api.MusicApiStandIn
import app.evtevan.ui.splash.SplashActivity
import app.prefs.SharedPrefsImpl
import com.google.firebase.auth.FirebaseAuth
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start here (not a test): runs it in Robolectric, its host, from SplashActivity with the stand-ins
 * running (Firebase in memory, the music-API stand-in on loopback), follows the activities it starts, and for each
 * screen prints its visible texts and writes a PNG of it to target/screens.
 * With -Dstart.user=<email> a user with that email (password "password") has signed in before the start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        MusicApiStandIn.start()
        // the host's part of the merged manifest: Picasso takes its context from its provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        try {
            // An absent or empty property means the start runs with nobody signed in.
            System.getProperty("start.user")?.takeIf { it.isNotEmpty() }?.let { signIn(it) }
            var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            var screen = 0
            // At most five screens are shown, so two activities that start each other still end
            // the walk; an activity that starts none ends it too.
            while (intent != null && screen < 5) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                // Advances the main looper's clock by three seconds, so delayed posts run before
                // the screen is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                show(activity, ++screen)
                // Null when the activity started nothing, which ends the loop.
                intent = shadowOf(activity).nextStartedActivity
            }
        } finally {
            MusicApiStandIn.stop()
        }
    }

    private fun signIn(email: String) {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, "password")
        // The sign-in task only completes once the looper runs, so currentUser is set before the
        // !! below.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = SharedPrefsImpl(RuntimeEnvironment.getApplication())
        prefs.setUserId(auth.currentUser!!.uid)
        // The name is the part before '@', e.g. "name@host" gives "name".
        prefs.setUserName(email.substringBefore('@'))
    }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        println("== screen $screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // A view not yet laid out has zero size, which createBitmap rejects; 1x1 is the least.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // E.g. "2-MainActivity.png"; mkdirs creates target/screens on the first run.
        val file = File("target/screens/$screen-${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: $file)")
    }

    private fun texts(view: View): List<String> = when {
        // isShown also checks the ancestors, so a hidden group drops all its children.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // A blank text falls back to its hint in brackets, e.g. "[Email]"; both blank give
        // nothing.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        else -> emptyList()
    }
}
