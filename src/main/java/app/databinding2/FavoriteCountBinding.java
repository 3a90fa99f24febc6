package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

/**
 * Bit 1 is count, 2 the full rebind.
 */
public class FavoriteCountBinding extends FavoriteCountBase {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_favorite, 2);
    }

    public FavoriteCountBinding(j.k.d bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.a(bindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base constructor.
    private FavoriteCountBinding(j.k.d bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);

        this.rootLayout.setTag(null);
        this.countText.setTag(null);

        v.setTag(j.k.g.a_2.dataBinding, this);
        e();
    }

    @Override
    public void a() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer count = this.count;
        // Null count is shown as "0"; for example a count of 12 becomes "12".
        String countString = null;
        long countFlags = flags & 3L;
        if (countFlags != 0L) {
            countString = Integer.toString(count == null ? 0 : count.intValue());
        }

        if (countFlags != 0L) {
            j.b.k.v.a(this.countText, (CharSequence) countString);
        }
    }

    @Override
    public void setCount(Integer a) {
        this.count = a;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        a(7);
        super.f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void e() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        f();
    }
}
