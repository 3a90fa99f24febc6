package app.evtevan.ui.spans;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.extensions.ViewExtensionsKt;

/**
 * Custom implementation of [OnTouchListener] which handles click actions for clear-icon or
 * drawable-right icon ((x) icon) of [EditText].
 *
 * If the text length is more than zero then it resets text field,
 * otherwise it clears focus from the field.
 */
public final class ClearButtonTouchListener implements View.OnTouchListener {
    public final EditText editText;

    public ClearButtonTouchListener(final EditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            // index 2 is the right compound drawable
            if (editText.getCompoundDrawables()[2] != null) {
                float eventX = event.getX();
                int rightBorderX = editText.getWidth();
                // The drawable width is doubled to widen the tap area, e.g. a 24 px icon gives 48
                // px left of the right edge.
                int drawableWidth = editText.getCompoundDrawables()[2].getBounds().width() * 2;
                boolean clearButtonClicked = eventX >= (rightBorderX - drawableWidth);
                if (clearButtonClicked) {
                    CharSequence text = editText.getText();
                    boolean isTextLongerThanZero = text.length() > 0;
                    // A first tap on the icon clears the text; a tap on an empty field drops
                    // focus.
                    if (isTextLongerThanZero) {
                        editText.setText("");
                    } else {
                        editText.clearFocus();
                        ViewExtensionsKt.hideKeyboard(view);
                    }
                }
            }
        }

        return false;
    }
}
