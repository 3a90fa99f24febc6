/*
 * Abstract binding for a converter button layout that keeps only the clickable container as a
 * field; the image and text views given to the constructor are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConverterBinding extends ViewDataBinding {
    
    public final ConstraintLayout btnConvert;
    
    public ConverterBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		ConstraintLayout btnConvert,
		ImageView converterImage,
		TextView converterText) {

        super(bindingComponent, root, localFieldCount);
        this.btnConvert = btnConvert;
    }
}
