/*
 * Passes the binding component, root and local field count to ViewDataBinding; the four legal
 * views it receives are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LegalBindingBase extends ViewDataBinding {
    public LegalBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView imgLegalDeezer, ImageView imgLegalSpotify, TextView txtLegalDeezer,
                            TextView txtLegalSpotify) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
