package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the included layout that shows two service icons inside a constraint root.
 */
public abstract class MusicServicesBindingBase extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView imgDeezer;
    public final ImageView rightIcon;
    public final ImageView imgSpotify;
    public final ConstraintLayout root;
    public final ConstraintLayout parent;

    public MusicServicesBindingBase(Object obj, View view, int i, ImageView leftIcon, ImageView rightIcon, ConstraintLayout root) {
        super(obj, view, i);
        this.leftIcon = leftIcon;
        this.imgDeezer = this.leftIcon;
        this.rightIcon = rightIcon;
        this.imgSpotify = this.rightIcon;
        this.root = root;
        this.parent = this.root;
    }

}
