/*
 * Holds the two service icon views and their parent layout for the included services layout. It
 * adds no variables, so its subclass only runs fixed bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the included layout that shows two service icons inside a constraint parent.
 */
public abstract class MusicServicesBindingBase extends ViewDataBinding {

    public final ImageView imgDeezer;
    public final ImageView imgSpotify;
    public final ConstraintLayout parent;

    /**
     * Stores views that the subclass has already cast from its mapped slots.
     */
    public MusicServicesBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imgDeezer, ImageView imgSpotify, ConstraintLayout parent) {
        super(bindingComponent, view, localFieldCount);
        this.imgDeezer = imgDeezer;
        this.imgSpotify = imgSpotify;
        this.parent = parent;
    }

}
