package app.evtevan.ui.spans;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.extensions.ViewExtensionsKt;

/**
 * Custom implementation of {@link TextView.OnEditorActionListener} listener which clears focus from the
 * search field on 'Done' action.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    public final EditText editText;

    public SearchActionListener(final EditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus();
            ViewExtensionsKt.hideKeyboard(view);
        }
        return true;
    }
}
