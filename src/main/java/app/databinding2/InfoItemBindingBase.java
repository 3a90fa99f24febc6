/*
 * Holds the two text views and the current License for the info row. setInfo is left to the
 * subclass, which must mark its binding dirty so the texts refresh.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.license.License;

public abstract class InfoItemBindingBase extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView titleText;
    public License info;

    public InfoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView descriptionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    public abstract void setInfo(License info);
}
