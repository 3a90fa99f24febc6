/*
 * Abstract binding for a layout with a single frame container, which the constructor receives but
 * does not store.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    
    public FrameBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
    }
}
