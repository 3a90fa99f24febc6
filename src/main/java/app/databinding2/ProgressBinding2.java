/*
 * Shows a converter progress message. setProgress stores an Integer, sets bit 0x1 and schedules a
 * rebind, and executeBindings formats the converter_progress string resource with that value and
 * writes it to progressMessage. Slot 2, the Lottie view, is found by id and handed to the base,
 * but nothing here binds it. invalidateAll sets bit 2, which the 0x3 mask also accepts, so the
 * message is formatted once at start even before any progress is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

import com.airbnb.lottie.LottieAnimationView;


public class ProgressBinding2 extends ProgressBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_searching, 2);
    }

    public ProgressBinding2(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root, 1 is progressMessage and 2 is the animation view
        // taken from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2], (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressMessage.setTag(null);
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
        Integer progress = this.progress;
        String progressText = null;

        // Example: after setProgress(40) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text
        // becomes the resource formatted with 40.
        if ((dirtyFlags & 0x3L) != 0) {
            // When progress is null, String.format gets null, so the %d placeholder would fail where
            // %s would show "null". Which one happens depends on the string resource.
            progressText = String.format(progressMessage.getResources().getString(R.string.converter_progress), progress);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingHelpers.setText(this.progressMessage, progressText);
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
            // Bit 2 alone replaces any pending bits, since a full pass rewrites the one text
            // anyway.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setProgress(Integer Progress) {
        this.progress = Progress;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15: setProgress((Integer) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
