/*
 * Concrete login binding that shows or hides the loading animation from the loading variable. The
 * setter marks a dirty bit and requests a rebind. executeBindings then consumes the bits under the
 * lock and applies the visibility. invalidateAll in the constructor makes the first pass set the
 * visibility even when loading was never given.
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

public class LoginBindingImpl extends LoginBinding {
    
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    public static final SparseIntArray viewIndices;
    
    public final ConstraintLayout rootLayout;
    // 0x1: loading changed, 0x2: everything invalidated
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        viewIndices = new SparseIntArray();
        // Slots 2 to 7 come from these ids. The root at slot 0 and the loading animation at slot 1
        // are found by their tags, and those two tags are cleared in the constructor.
        viewIndices.put(R.id.text_input_email, 2);
        viewIndices.put(R.id.edit_txt_email, 3);
        viewIndices.put(R.id.text_input_password, 4);
        viewIndices.put(R.id.edit_txt_password, 5);
        viewIndices.put(R.id.btn_reset_password, 6);
        viewIndices.put(R.id.btn_login, 7);
    }

    public LoginBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, includedLayouts, viewIndices));
    }

    private LoginBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The array order differs from the parameter order, so each slot is cast to the type its
        // parameter expects. For example, slot 7 becomes the login button and slot 1 the
        // animation.
        super(component, view, 0, (Button) bindings[7], 
                (TextView) bindings[6], (AppCompatEditText) bindings[3],
                (AppCompatEditText) bindings[5], (LottieAnimationView) bindings[1], 
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        loadingAnimation.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
	public void executeBindings() {
        long flag = 0;
        int loadingAnimationVisibility = View.VISIBLE;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a setLoading arriving
            // mid-pass leaves its bit set for the next pass.
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean loading = mLoading;

        // Bit 1 (loading changed) or bit 2 (invalidated) triggers the update. A null loading
        // unboxes to false and gives GONE, while true leaves the animation VISIBLE.
        if ((flag & 3) != 0) {
            boolean loadingValue = safeUnbox(loading);
            if ((flag & 3) != 0) {
                flag |= loadingValue ? 8L : 4L;
            }
            if (!loadingValue) {
                loadingAnimationVisibility = View.GONE;
            }
        }

        if ((flag & 3) != 0) {
            loadingAnimation.setVisibility(loadingAnimationVisibility);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, so the caller knows the variable does not belong to this
            // binding.
            case 16: setLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
