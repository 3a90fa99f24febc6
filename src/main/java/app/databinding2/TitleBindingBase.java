/*
 * Holds a single label view and its text variable, and leaves setText to a subclass to apply the
 * string.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {

    public final TextView label;

    /**
     * A direct write skips the rebind; setText is the call meant to update the label.
     */
    public String text;

    public TitleBindingBase(Object bindingComponent, View view, int localFieldCount, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.label = label;
    }

    public abstract void setText(String text);

}
