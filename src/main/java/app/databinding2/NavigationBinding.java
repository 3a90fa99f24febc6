/*
 * Abstract binding for a layout with a chip navigation bar, a content frame and a confetti
 * animation. The bar and the animation are kept as fields, while the frame is received but not
 * stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

public abstract class NavigationBinding extends ViewDataBinding {
    
    public final ChipNavigationBar navigationBar;
    
    public final LottieAnimationView confettiAnimation;
    
    public NavigationBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		ChipNavigationBar navigationBar,
		FrameLayout frame,
		LottieAnimationView confettiAnimation) {

        super(bindingComponent, root, localFieldCount);
        this.navigationBar = navigationBar;
        this.confettiAnimation = confettiAnimation;
    }
}
