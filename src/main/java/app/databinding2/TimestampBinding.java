package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import a.f.c.j_2;

import app.evtevan.R;

public class TimestampBinding extends TimestampBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_time has no binding expression; it only takes slot 2 so it can be looked up.
        sViewsWithIds.put(R.id.img_time, 2);
    }

    public TimestampBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TimestampBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]
        );
        this.playlistSongTime.setTag(null);
        this.playlistSongTimestamp.setTag(null);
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
        j_2 timestamp = this.timestamp;

        if ((dirtyFlags & 0x3L) != 0) {
            // format the timestamp for display
            TextView playlistSongTimestamp = this.playlistSongTimestamp;
            // Here timestamp is dereferenced without a null check, so a null value set through
            // setTimestamp fails on the next pass. Since SongItemBinding can pass null, the same
            // holds for it.
            t.a.a.b_2 time = new t.a.a.b_2(timestamp.e());
            playlistSongTimestamp.setText(q.a.a.a.a_2.a(playlistSongTimestamp.getContext(), time));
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
            // 2 is the full-invalidate bit; together with the setter's 0x1, it makes up the mask
            // 0x3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setTimestamp(j_2 Timestamp) {
        this.timestamp = Timestamp;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
