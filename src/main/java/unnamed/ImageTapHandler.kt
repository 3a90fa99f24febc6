/*
 * Forwards a tapped image to ConverterFragment.highlightService, casting the stored target to that
 * fragment and the clicked view to ImageView.
 */
package unnamed

import android.view.View
import android.widget.ImageView

import app.convert.result.ConverterFragment

/**
 * Kind is only checked when a tap arrives.
 */
class ImageTapHandler(val kind: Int, val target: Any) : View.OnClickListener {

    // Both kinds hand the tapped image to the same fragment method.
    override fun onClick(view: View?) {
        // Kinds other than 0 or 1 throw NullPointerException.
        when (kind) {
            0 -> ConverterFragment.highlightService(
                this.target as ConverterFragment,
                view as ImageView
            )

            1 -> ConverterFragment.highlightService(
                this.target as ConverterFragment,
                view as ImageView
            )

            else -> throw NullPointerException()
        }
    }
}
