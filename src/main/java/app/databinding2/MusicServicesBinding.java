/*
 * Binds the included music-services layout, which has no variables and a single dirty bit. Its
 * only work is to mark both service icons as not selected through BindingHelpers while bit 1 is
 * set. That bit is set at construction and again on each invalidateAll call, for example when the
 * containing ConvertBinding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class MusicServicesBinding extends MusicServicesBindingBase {

    /**
     * Both tables are null because the layout has no nested includes and no id-only views, so
     * mapBindings finds all three views by tag.
     */
    public static final ViewDataBinding.IncludedLayouts emptyBindingInfo = null;
    public static final SparseIntArray idViews = null;

    public long dirtyFlags = -1L;

    public MusicServicesBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: parent layout 0, imgDeezer 1, imgSpotify 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, emptyBindingInfo, idViews));
    }

    private MusicServicesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0]);
        this.imgDeezer.setTag(null);
        this.imgSpotify.setTag(null);
        this.parent.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1) != 0) {
            // Both icons are bound from the constant false, so this runs only once, on the initial
            // bind.
            BindingHelpers.setServiceSelected(this.imgDeezer, false);
            BindingHelpers.setServiceSelected(this.imgSpotify, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and executeBindings tests exactly that bit.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
