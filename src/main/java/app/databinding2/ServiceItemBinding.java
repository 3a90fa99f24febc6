package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.evtevan.service.MusicService;
import app.evtevan.R;

/**
 * Bit 1 is service and bit 2 the full rebind.
 */
public class ServiceItemBinding extends ServiceItemBase {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // No static ids: all three views are found by their binding tags.
        sViewsWithIds = null;
    }

    public ServiceItemBinding(j.k.d bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.a(bindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base constructor.
    private ServiceItemBinding(j.k.d bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);

        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);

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

        MusicService service = this.service;
        if ((flags & 3L) != 0L) {
            j.b.k.v.a(this.iconImage, service);
            Context context;
            int colorId;
            // A null service falls back to the default text color, as does any service without its
            // own color.
            if (service == null) {
                context = this.nameText.getContext();
                colorId = R.color.text_color;
            } else {
                switch (service) {
                    case DEEZER:
                        context = this.nameText.getContext();
                        colorId = R.color.text_deezer_color;
                        break;
                    case SPOTIFY:
                        context = this.nameText.getContext();
                        colorId = R.color.text_spotify_color;
                        break;
                    default:
                        context = this.nameText.getContext();
                        colorId = R.color.text_color;
                        break;
                }
            }

            this.nameText.setTextColor(j.h.e.a_2.a(context, colorId));
        }
    }

    @Override
    public void setService(MusicService a) {
        this.service = a;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        a(14);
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
