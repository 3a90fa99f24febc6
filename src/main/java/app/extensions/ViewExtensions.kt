package app.extensions

import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Email check, button disable and keyboard hide shared by the sign-in screens and search fields.
 */
fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun View.disable() {
    isEnabled = false
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view must be attached: its window token says which window's keyboard to hide.
    imm.hideSoftInputFromWindow(windowToken, 0)
}
