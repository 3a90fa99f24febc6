package app.evtevan.ui.spans

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class SelectingClickSpan(val link: Pair<String, View.OnClickListener>) : ClickableSpan() {

    override fun onClick(view: View) {
        // Moves the selection to the start before delegating the click
        val spannable = (view as TextView).text as Spannable
        // Collapses any existing selection to offset 0 before the link's click is handled.
        Selection.setSelection(spannable, 0)
        view.invalidate()
        link.second.onClick(view)
    }
}
