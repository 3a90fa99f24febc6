package app

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.evtevan.R
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the condition holds (work also runs on Rx io threads); fails after about 6 s. */
fun await(what: String, condition: () -> Boolean) {
    // 300 rounds of a 20 ms sleep give the limit of about 6 s. The looper is idled before each
    // check, so callbacks posted by io-thread work run before the condition is read.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    // The latest toast goes into the message, because it shows any error the screen reported
    // before time ran out.
    throw AssertionError("timed out: $what; toast ${ShadowToast.getTextOfLatestToast()}")
}

/** What the app's manifest does through PicassoProvider, which Robolectric doesn't start: Picasso gets its context. */
fun installPicasso() {
    // This creates the provider and calls its onCreate, as Android would at app start.
    Robolectric.setupContentProvider(PicassoProvider::class.java)
}

/** A fragment's private binding field, as the fragment holds it. */
fun binding(fragment: Any): Any = fragment.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(fragment)

/** The text of the first row of the screen's list as it shows on screen (a song's title unless told), or null. */
fun firstRowShown(screen: View?, textId: Int = R.id.txt_song_name): String? =
    screen?.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0)?.findViewById<TextView>(textId)
        ?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) }?.text?.toString()

/**
 * The live threads of executors with Executors' default names ("pool-N-thread-M"), less idle threads of cached pools
 * (such as Lottie's), which wait on a SynchronousQueue and end by themselves.
 */
fun executorThreads() = Thread.getAllStackTraces()
    .filter { (thread, stack) -> thread.name.startsWith("pool-") && stack.none { it.className.contains("SynchronousQueue") } }.keys
