/*
 * Concrete binding for the converter layout, which has no variables, so a rebind only clears the
 * dirty flag. The public constructor has mapBindings collect three views into an array. The
 * private constructor then casts that array into the base class.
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

public class ConverterBindingImpl extends ConverterBinding {
    
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    public static final SparseIntArray viewIndices;
    
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        viewIndices = new SparseIntArray();
        // The image and text are located by these ids at slots 1 and 2. Slot 0, the button, is not
        // listed here, so mapBindings fills it from the view's layout tag.
        viewIndices.put(R.id.img_converter, 1);
        viewIndices.put(R.id.txt_converter, 2);
    }

    public ConverterBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewIndices));
    }

    private ConverterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], 
                (ImageView) bindings[1], (TextView) bindings[2]);
        // btnConvert is assigned in the base constructor, so it is already non-null here.
        btnConvert.setTag(null);
        // Registers this object on the root view so the data binding library can return it when
        // the binding is looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
	public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the flag is what makes hasPendingBindings report
            // false afterwards.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
