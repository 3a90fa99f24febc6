package app.playlist

import android.view.View
import android.view.ViewGroup

/**
 * Enables or disables a view and every view inside it, so a screen takes no input while it loads.
 */
fun View.enable(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        // Recursive, so nested groups follow; each child's own earlier state is overwritten, not
        // kept.
        for (i in 0 until childCount) getChildAt(i).enable(enabled)
    }
}
