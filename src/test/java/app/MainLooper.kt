package app

import android.os.Looper
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the condition holds (work also runs on Rx io threads); fails after about 6 s. */
fun await(what: String, condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out: $what; toast ${ShadowToast.getTextOfLatestToast()}")
}

/** What the app's manifest does through PicassoProvider, which Robolectric doesn't start: Picasso gets its context. */
fun installPicasso() {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
}
