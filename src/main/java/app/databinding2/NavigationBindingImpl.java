/*
 * Concrete navigation binding with no variables. mapBindings collects four views: the root at slot
 * 0 by tag, and the frame, bar and confetti view at slots 1 to 3 by id. The constructor casts them
 * into the base class, and a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

import com.airbnb.lottie.LottieAnimationView;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

public class NavigationBindingImpl extends NavigationBinding {
    
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    public static final SparseIntArray viewIndices;
    
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.frame, 1);
        viewIndices.put(R.id.bottom_navigation, 2);
        viewIndices.put(R.id.lottie_confetti, 3);
    }

    public NavigationBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewIndices));
    }

    private NavigationBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed out of index order to match the parameter list. Slot 2 is the
        // navigation bar, slot 1 the frame and slot 3 the confetti view.
        super(component, view, 0, (ChipNavigationBar) bindings[2], 
                (FrameLayout) bindings[1], (LottieAnimationView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
