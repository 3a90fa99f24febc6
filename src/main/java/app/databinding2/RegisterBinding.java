/*
 * Shows or hides the loading animation of a registration form from one Boolean. setLoading, or
 * setVariable with id 16, stores it and sets bit 1, while invalidateAll sets bit 2.
 * executeBindings snapshots and clears the flags under a lock. When either bit is set, it applies
 * VISIBLE for TRUE and GONE otherwise.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterBinding extends RegisterBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit until invalidateAll() sets just the rebind bit.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are found by id; slot 1, the loading animation, and slot 0, the root, are
        // the only tagged views.
        sViewsWithIds.put(R.id.text_input_email, 2);
        sViewsWithIds.put(R.id.edit_txt_email, 3);
        sViewsWithIds.put(R.id.text_input_username, 4);
        sViewsWithIds.put(R.id.edit_txt_username, 5);
        sViewsWithIds.put(R.id.text_input_password, 6);
        sViewsWithIds.put(R.id.edit_txt_password, 7);
        sViewsWithIds.put(R.id.button_register, 8);
        sViewsWithIds.put(R.id.txt_privacy, 9);
    }

    public RegisterBinding(DataBindingComponent bindingComponent, View v) {
        // Ten slots, 0 to 9, matching the highest index in sViewsWithIds.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 10, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base constructor.
    private RegisterBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // Each cast must match the view at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, v, 0, (Button) bindings[8],
                (AppCompatEditText) bindings[3],
                (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[5],
                (LottieAnimationView) bindings[1],
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[4],
                (TextView) bindings[9]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.loadingView.setTag(null);

        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so the first scheduled pass finds every view assigned; it also replaces the
        // initial -1 with bit 2.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a setLoading call made mid-pass
            // for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean loading = this.loading;
        int loadingVisibility = View.VISIBLE;
        long loadingFlags = flags & 3L;
        if (loadingFlags != 0L) {
            // safeUnbox turns null into false; for example, null or FALSE gives GONE and TRUE
            // keeps VISIBLE.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                flags |= isLoading ? 8L : 4L;
            }

            if (!isLoading) {
                loadingVisibility = View.GONE;
            }
        }

        if ((flags & 3L) != 0L) {
            // Only the loading animation is written; the other views keep whatever state the
            // layout or other code gives them.
            this.loadingView.setVisibility(loadingVisibility);
        }
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies id 16, the same id setVariable dispatches to this setter.
        notifyPropertyChanged(16);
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
            case 16: setLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so only setLoading and invalidateAll mark work.
        return false;
    }
}
