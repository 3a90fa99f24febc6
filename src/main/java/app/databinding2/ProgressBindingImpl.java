/*
 * Concrete favorite button binding in which forward and playing drive the animation and count
 * drives the text. Each setter stores its value, sets its own dirty bit, notifies its property id
 * and requests a rebind. executeBindings takes and clears the bits under the lock and updates only
 * the parts whose bits are set. With no id map, every view is located by tag, and each of those
 * tags is cleared in the constructor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.airbnb.lottie.LottieAnimationView;

public class ProgressBindingImpl extends ProgressBinding {
    
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    public static final SparseIntArray viewIndices;
    
    // 0x1: forward changed, 0x2: count changed, 0x4: playing changed, 0x8: everything invalidated
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        // With no id map, mapBindings fills all three slots from the views' tags.
        viewIndices = null;
    }

    public ProgressBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewIndices));
    }

    private ProgressBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], 
                (LottieAnimationView) bindings[1], (TextView) bindings[2]);
        btnFavorite.setTag(null);
        progressAnimation.setTag(null);
        countText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
	public void executeBindings() {
        long flag = 0;
        boolean progressAnimationForward;
        boolean progressAnimationPlaying;
        String countString;
        synchronized(this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean forward = mForward;
        Integer count = mCount;
        Boolean playing = mPlaying;

        // Mask 13 is forward (1), playing (4) and invalidate (8), leaving out count (2). Example:
        // if only setCount(5) ran since the last pass, the flags hold 2, and 2 & 13 is 0, so the
        // animation is not touched.
        if ((flag & 13) != 0) {
            progressAnimationForward = safeUnbox(forward);
            progressAnimationPlaying = safeUnbox(playing);
        } else {
            progressAnimationForward = false;
            progressAnimationPlaying = false;
        }

        // Mask 10 is count (2) and invalidate (8). A null count becomes "0", and 5 becomes "5".
        if ((flag & 10) != 0) {
            countString = Integer.toString(count != null ? count.intValue() : 0);
        } else {
            countString = null;
        }

        if ((flag & 13) != 0) {
            // Runs forwards when playing forward, otherwise backwards unless already at the start
            LottieAnimationView animation = progressAnimation;
            // When not playing, the animation jumps back to the start whatever forward says.
            if (!progressAnimationPlaying) {
                animation.setProgress(0.0F);
            } else {
                // Resets the playable range to the whole animation before playing in either
                // direction.
                animation.setMinAndMaxProgress(0.0F, 1.0F);
                if (progressAnimationForward) {
                    animation.setSpeed(2.0F);
                    animation.playAnimation();
                } else if (animation.getProgress() != 0.0F) {
                    // A negative speed plays from the current point back toward the start.
                    animation.setSpeed(-2.0F);
                    animation.playAnimation();
                }
            }
        }

        if ((flag & 10) != 0) {
            BindingHelpers.setText(countText, countString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate bit is set, and both masks include it, so the next pass updates
            // the animation and the text.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setForward(Boolean forward) {
        this.mForward = forward;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer count) {
        this.mCount = count;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPlaying(Boolean playing) {
        this.mPlaying = playing;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Each id here is the one the matching setter passes to notifyPropertyChanged: 7 for
            // count, 12 for playing and 18 for forward.
            case 7: setCount((Integer) variable); return true;
            case 12: setPlaying((Boolean) variable); return true;
            case 18: setForward((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
