package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for one setting row; subtitle and text are plain strings, and a subclass
 * applies them to views.
 */
public abstract class SettingItemBindingBase extends ViewDataBinding {
    public final TextView btnText;
    public String subtitle;
    public String text;

    public SettingItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView btnText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnText = btnText;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setText(String text);
}
