/*
 * Binds an Integer count into a TextView. setCount or setVariable stores the value and marks bit 1
 * in dirtyFlags, while invalidateAll sets bit 2. The scheduled executeBindings pass reads and
 * clears the flags under a lock, then writes the count as text when either bit was set. No
 * observable fields are tracked, so only explicit setter calls trigger a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

public class FavoriteCountBinding extends FavoriteCountBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three slots: 0 is the root, 1 the count text and 2 the favorite image found by its id; there
     * are no included layouts.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_favorite, 2);
    }

    public FavoriteCountBinding(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base constructor.
    private FavoriteCountBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);

        this.rootLayout.setTag(null);
        this.countText.setTag(null);

        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking and zeroing the flags in one locked step means a setter running during this pass
        // marks its bit for the next pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer count = this.count;
        // Null count is shown as "0"; count 12, for example, becomes "12".
        String countString = null;
        long countFlags = flags & 3L;
        if (countFlags != 0L) {
            countString = Integer.toString(count == null ? 0 : count.intValue());
        }

        if (countFlags != 0L) {
            BindingHelpers.setText(this.countText, countString);
        }
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            // Bit 1, together with mask 3 in executeBindings, makes the new value reach the text
            // on the next pass.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7: setCount((Integer) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
