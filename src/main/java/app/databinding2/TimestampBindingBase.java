package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.Timestamp;

/**
 * Binding base for the creation-time badge. The imgTime view is taken in but not kept in its own field.
 */
public abstract class TimestampBindingBase extends ViewDataBinding {
    public final ConstraintLayout btnTime;
    public final TextView txtTime;
    public Timestamp timestamp;

    public TimestampBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout btnTime, ImageView imgTime, TextView txtTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTime = btnTime;
        this.txtTime = txtTime;
    }

    /**
     * The value may be null. The binding code reads it when the binding runs.
     */
    public abstract void setTimestamp(Timestamp timestamp);
}
