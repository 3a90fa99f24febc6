/*
 * Abstract binding for an email entry screen that keeps the next button, the email field and a
 * loading animation. It exposes one variable, loading, written through the abstract setLoading.
 * The logo, title and input layout passed to the constructor are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailEntryBinding extends ViewDataBinding {
    
    public final Button buttonNext;
    
    public final AppCompatEditText editTxtEmail;
    
    public final LottieAnimationView loadingAnimation;
    
    /**
     * Read by the implementation when it runs its bindings. A null value counts as false there.
     */
    public Boolean mLoading;
    
    public EmailEntryBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		Button buttonNext,
		AppCompatEditText editTxtEmail,
		ImageView logoImage,
		LottieAnimationView loadingAnimation,
		TextInputLayout emailInputLayout,
		TextView titleText) {

        super(bindingComponent, root, localFieldCount);
        this.buttonNext = buttonNext;
        this.editTxtEmail = editTxtEmail;
        this.loadingAnimation = loadingAnimation;
    }
    
    public abstract void setLoading(Boolean loading);
}
