/*
 * Styles a music-service item from one MusicService value. setService, or setVariable with id 14,
 * stores it and sets bit 1, while invalidateAll sets bit 2. executeBindings then sets the icon
 * through BindingHelpers.setServiceLogo. It also picks the name text color for DEEZER, SPOTIFY or
 * any other value, null included.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.service.MusicService;
import app.evtevan.R;

public class ServiceItemBinding extends ServiceItemBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no ids or included layouts; all three slots are tagged views: 0 the root, 1
        // the name text and 2 the icon.
        sViewsWithIds = null;
    }

    public ServiceItemBinding(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base constructor.
    private ServiceItemBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);

        this.btnPlay.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);

        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so the first pass has all views; it replaces the initial -1 with bit 2.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            // Snapshot and reset share one lock, so a setService call during this pass leaves bit
            // 1 for the next.
            this.dirtyFlags = 0L;
        }

        MusicService service = this.service;
        if ((flags & 3L) != 0L) {
            // The logo helper receives the service even when it is null.
            BindingHelpers.setServiceLogo(this.iconImage, service);
            Context context;
            int colorId;
            // Null is checked before the switch, because switching on a null enum throws
            // NullPointerException; null falls back to the default text color.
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
                    // Any service other than DEEZER and SPOTIFY gets the default text color.
                    default:
                        context = this.nameText.getContext();
                        colorId = R.color.text_color;
                        break;
                }
            }

            // ContextCompat.getColor resolves the color resource against the name view's context.
            this.nameText.setTextColor(ContextCompat.getColor(context, colorId));
        }
    }

    @Override
    public void setService(MusicService service) {
        this.service = service;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call until the next executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14: setService((MusicService) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
