/*
 * Keeps the register button, the three text fields, the loading animation and the privacy text
 * that a subclass constructor passes in. It also holds the loading flag, whose setter the subclass
 * implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterBase extends ViewDataBinding {

    public final Button buttonRegister;
    public final AppCompatEditText editTxtEmail;
    public final AppCompatEditText editTxtPassword;
    public final AppCompatEditText editTxtUsername;
    public final LottieAnimationView loadingView;
    public final TextView txtPrivacy;

    /**
     * Null is allowed here; the subclass shows the loading animation only when this is TRUE.
     */
    public Boolean loading;

    public RegisterBase(Object bindingComponent, View root, int localFieldCount, Button buttonRegister, AppCompatEditText editTxtEmail, AppCompatEditText editTxtPassword,
                    AppCompatEditText editTxtUsername, LottieAnimationView loadingView, TextInputLayout emailLayout,
                    TextInputLayout passwordLayout, TextInputLayout usernameLayout, TextView txtPrivacy) {
        super(bindingComponent, root, localFieldCount);
        this.buttonRegister = buttonRegister;
        this.editTxtEmail = editTxtEmail;
        this.editTxtPassword = editTxtPassword;
        this.editTxtUsername = editTxtUsername;
        this.loadingView = loadingView;
        this.txtPrivacy = txtPrivacy;
    }

    /**
     * Implementations store the value and schedule a rebind rather than touching views directly.
     */
    public abstract void setLoading(Boolean loading);
}
