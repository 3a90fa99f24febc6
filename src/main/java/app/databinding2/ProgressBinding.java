/*
 * Abstract binding for a favorite button made of a container, a Lottie animation and a count text.
 * It has three variables, each written through an abstract setter, and all three views passed to
 * the constructor are kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the favorite button; forward and playing drive its animation, count drives the text.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    
    public final ConstraintLayout btnFavorite;
    
    public final LottieAnimationView progressAnimation;
    
    public final TextView countText;
    
    /**
     * A null forward or playing value counts as false when the animation is updated.
     */
    public Boolean mForward;
    
    /**
     * Boxed, so a null count is possible. The implementation shows a null count as 0.
     */
    public Integer mCount;
    
    public Boolean mPlaying;
    
    public ProgressBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		ConstraintLayout btnFavorite,
		LottieAnimationView progressAnimation,
		TextView countText) {

        super(bindingComponent, root, localFieldCount);
        this.btnFavorite = btnFavorite;
        this.progressAnimation = progressAnimation;
        this.countText = countText;
    }
    
    public abstract void setForward(Boolean forward);

    public abstract void setCount(Integer count);

    public abstract void setPlaying(Boolean playing);
}
