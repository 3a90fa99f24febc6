/*
 * Concrete binding for the frame layout, which has no variables. mapBindings collects two views:
 * the root at slot 0 and the frame at slot 1 by id. The constructor keeps the root and passes the
 * frame to the base class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

public class FrameBindingImpl extends FrameBinding {
    
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    public static final SparseIntArray viewIndices;
    
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.frame, 1);
    }

    public FrameBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, includedLayouts, viewIndices));
    }

    private FrameBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (FrameLayout) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root is not in the id map, so mapBindings finds it by its layout tag, which is
        // cleared here.
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
	public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
