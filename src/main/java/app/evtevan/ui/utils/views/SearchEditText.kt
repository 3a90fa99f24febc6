/*
 * Text input that drops focus when Back is pressed while the keyboard is showing.
 */
package app.evtevan.ui.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class SearchEditText : TextInputEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onKeyPreIme sees Back before the input method does, so focus is cleared even while
            // the keyboard is still consuming keys.
            clearFocus()
        }
        // The event is not consumed here, so the default Back handling still runs.
        return super.onKeyPreIme(keyCode, event)
    }
}
