/*
 * Shows a Firebase Timestamp as relative time. setTimestamp stores it, sets bit 0x1 and schedules
 * a rebind. executeBindings converts it to a Joda DateTime and writes a relative time span string
 * into txtTime. The root ConstraintLayout serves as btnTime, and the clock image is found by id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.Timestamp;

import app.evtevan.R;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

public class TimestampBinding extends TimestampBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_time, 2);
    }

    public TimestampBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root, stored as btnTime, 1 is txtTime and 2 is the clock
        // image from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TimestampBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]
        );
        this.btnTime.setTag(null);
        this.txtTime.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Timestamp timestamp = this.timestamp;

        // Any timestamp not yet set (the pending server timestamp, or no playlist) leaves the text as it is.
        if (timestamp == null) return;
        // The flags are already cleared above, so a pass with a null timestamp still drops its
        // pending bits; the text is only rewritten on a later setTimestamp.
        if ((dirtyFlags & 0x3L) != 0) {
            // format the timestamp for display
            DateTime time = new DateTime(timestamp.toDate());
            txtTime.setText(DateUtils.getRelativeTimeSpanString(txtTime.getContext(), time));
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
            // Bit 2 is in the 0x3 mask, so a full invalidate reformats the text whenever a
            // timestamp is present.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setTimestamp(Timestamp Timestamp) {
        this.timestamp = Timestamp;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19: setTimestamp((Timestamp) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
