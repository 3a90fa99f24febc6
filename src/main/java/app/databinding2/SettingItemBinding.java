/*
 * Binds one settings row from two strings. setText sets bit 0x1 and setSubtitle sets bit 0x2, each
 * scheduling a rebind, and invalidateAll sets bit 4. executeBindings writes the title into btnText
 * when mask 0x5 matches and the subtitle into mboundView2 when mask 0x6 matches, so changing one
 * string leaves the other view untouched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class SettingItemBinding extends SettingItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root layout, 1 is btnText, held by the base, and 2 is
        // the subtitle view, kept here as mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.btnText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so a setter racing this pass keeps its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.text;
        String subtitle = this.subtitle;
        String subtitleText = null;
        String titleText = null;
        // Example: setSubtitle alone gives flags 0x2. Since 0x2 & 0x5 is 0, the title view is
        // skipped, while 0x2 & 0x6 is 0x2, so the subtitle is written.
        if ((dirtyFlags & 0x5L) != 0) {
            // Any null value stays null when passed to setText; this copy only exists when the value is
            // set.
            if (text != null) {
                titleText = text;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (subtitle != null) {
                subtitleText = subtitle;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingHelpers.setText(this.mboundView2, subtitleText);

        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingHelpers.setText(this.btnText, titleText);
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
            // Bit 4 is in both masks, so one full pass rewrites both the title and the subtitle.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Property ids 8 and 11 match the ids that setVariable dispatches to setText and
        // setSubtitle.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8: setText((String) variable); return true;
            case 11: setSubtitle((String) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
