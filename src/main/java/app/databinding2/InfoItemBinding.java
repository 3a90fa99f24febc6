/*
 * Shows one License as a title and description pair. setInfo stores the license, sets bit 0x1 and
 * schedules a rebind; on the next pass executeBindings reads the title and description and hands
 * them to BindingHelpers.setText for the two TextViews. invalidateAll sets only bit 2, which the
 * same 0x3 mask accepts, so the first pass after construction writes both texts even before any
 * license is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.license.License;


public class InfoItemBinding extends InfoItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * It begins with every bit set, but invalidateAll in the constructor lowers it to 2 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root and 1 and 2 are the two text views. No includes or
        // id-only views are declared, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes descriptionText and slot 1 becomes titleText.
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a setInfo running meanwhile keeps
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        License info = this.info;
        String infoDescription = null;
        String infoTitle = null;

        // Mask 0x3 covers the changed info (0x1) and the full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With no License, both strings stay null and are passed to the views as null.
                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.description
                    infoDescription = info.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // descriptionText gets the description and titleText gets the title.
            BindingHelpers.setText(this.descriptionText, infoDescription);
            BindingHelpers.setText(this.titleText, infoTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs, since bit 2 alone makes the next pass rebuild both
            // texts.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setInfo(License Info) {
        this.info = Info;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Observers are notified under property id 10, the same id that setVariable maps to info.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10: setInfo((License) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
