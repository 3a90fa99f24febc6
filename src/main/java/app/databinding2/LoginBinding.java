/*
 * Abstract binding for a login screen that keeps the login and reset buttons, both text fields and
 * a loading animation. It exposes one variable, loading. The getter here only reads the stored
 * value, while the subclass supplies setLoading, which also schedules the rebind. The two input
 * layouts passed to the constructor are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
    
    public final Button btnLogin;
    
    public final TextView btnResetPassword;
    
    public final AppCompatEditText editTxtEmail;
    
    public final AppCompatEditText editTxtPassword;
    
    public final LottieAnimationView loadingAnimation;
    
    /**
     * Starts as null, and null is treated as false when the binding runs.
     */
    public Boolean mLoading;
    
    public LoginBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		Button btnLogin,
		TextView btnResetPassword,
		AppCompatEditText editTxtEmail,
		AppCompatEditText editTxtPassword,
		LottieAnimationView loadingAnimation,
		TextInputLayout emailInputLayout,
		TextInputLayout passwordInputLayout) {

        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.btnResetPassword = btnResetPassword;
        this.editTxtEmail = editTxtEmail;
        this.editTxtPassword = editTxtPassword;
        this.loadingAnimation = loadingAnimation;
    }
    
    public Boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(Boolean loading);
}
