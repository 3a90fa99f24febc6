package unnamed

import android.view.View
import android.widget.ImageView

import app.getplaylist.GetPlaylistFragment

/**
 * Listener shared by several taps; kind picks the branch and target must be a
 * GetPlaylistFragment.
 */
class ImageClickHandler(val kind: Int, val target: Any) : View.OnClickListener {

    // Both kinds hand the tapped image to the same fragment method.
    override fun onClick(view: View?) {
        // Any kind other than 0 or 1 throws NullPointerException on click, not at construction.
        when (kind) {
            0 -> GetPlaylistFragment.selectService(
                this.target as GetPlaylistFragment,
                view as ImageView
            )

            1 -> GetPlaylistFragment.selectService(
                this.target as GetPlaylistFragment,
                view as ImageView
            )

            else -> throw NullPointerException()
        }
    }
}
