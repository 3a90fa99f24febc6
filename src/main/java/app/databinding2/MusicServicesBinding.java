package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import j.b.k.v;
import j.k.d;
import j.k.g.a_2;

/**
 * Binding for the music-services layout; it has no variables and one dirty bit for the initial
 * bind.
 */
public class MusicServicesBinding extends MusicServicesBindingBase {

    public static final ViewDataBinding.c emptyBindingInfo = null;
    public static final SparseIntArray idViews = null;

    public long dirtyFlags = -1L;

    public MusicServicesBinding(d dVar, View view) {
        this(dVar, view, ViewDataBinding.a(dVar, view, 3, emptyBindingInfo, idViews));
    }

    private MusicServicesBinding(d dVar, View view, Object[] os) {
        super(dVar, view, 0, (ImageView) os[1], (ImageView) os[2], (ConstraintLayout) os[0]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.root.setTag(null);
        view.setTag(a_2.dataBinding, this);
        e();
    }

    @Override
    public void a() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1) != 0) {
            // Both icons are bound from a constant false, so this runs only once, on the initial
            // bind.
            v.a(this.leftIcon, ViewDataBinding.a(Boolean.valueOf(false)));
            v.a(this.rightIcon, ViewDataBinding.a(Boolean.valueOf(false)));
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void e() {
        synchronized (this) {
            // Setting the single bit again makes the next pass rebind both icons.
            this.dirtyFlags = 1;
        }
        f();
    }

}
