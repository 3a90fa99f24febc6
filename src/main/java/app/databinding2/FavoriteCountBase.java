/*
 * Holds the root ConstraintLayout and count TextView handed in by a subclass constructor, plus the
 * count value that the subclass's setCount stores and later renders as text.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteCountBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView countText;

    public Integer count;

    public FavoriteCountBase(Object bindingComponent, View root, int localFieldCount,
                             ConstraintLayout rootLayout, ImageView favoriteImage, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.countText = countText;
    }

    public abstract void setCount(Integer count);
}
