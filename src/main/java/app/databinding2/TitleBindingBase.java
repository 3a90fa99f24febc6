package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a single-label binding whose text comes from the string variable.
 */
public abstract class TitleBindingBase extends ViewDataBinding {

    public final TextView label;

    public String text;

    public TitleBindingBase(Object obj, View view, int i, TextView label) {
        super(obj, view, i);
        this.label = label;
    }

    public abstract void setText(String str);

    /** The settings screen names the text its title. */
    public void setTitle(String title) {
        setText(title);
    }

}
