package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.Timestamp;

/**
 * Binding base for the creation-time badge. The imgTime view is taken in but not kept as one field.
 */
public abstract class TimestampBindingBase extends ViewDataBinding {
    public final ConstraintLayout playlistSongTime;
    public final TextView playlistSongTimestamp;
    public Timestamp timestamp;

    public TimestampBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout playlistSongTime, ImageView imgTime, TextView playlistSongTimestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistSongTime = playlistSongTime;
        this.playlistSongTimestamp = playlistSongTimestamp;
    }

    /**
     * The value may be null. The binding code reads it when the binding runs.
     */
    public abstract void setTimestamp(Timestamp timestamp);
}
