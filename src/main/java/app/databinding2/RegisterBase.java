package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the register screen; the three input layouts are accepted but not kept.
 */
public abstract class RegisterBase extends ViewDataBinding {

    public final Button registerButton;

    public final Button buttonRegister;
    public final AppCompatEditText emailEdit;
    public final AppCompatEditText editTxtEmail;
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText editTxtPassword;
    public final AppCompatEditText usernameEdit;
    public final AppCompatEditText editTxtUsername;
    public final LottieAnimationView loadingView;
    public final TextView privacyText;
    public final TextView txtPrivacy;

    /**
     * Null is treated as false when bound.
     */
    public Boolean loading;

    public RegisterBase(Object bindingComponent, View root, int localFieldCount, Button registerButton, AppCompatEditText emailEdit, AppCompatEditText passwordEdit,
                    AppCompatEditText usernameEdit, LottieAnimationView loadingView, com.google.android.material.textfield.TextInputLayout emailLayout,
                    com.google.android.material.textfield.TextInputLayout passwordLayout, TextInputLayout usernameLayout, TextView privacyText) {
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.buttonRegister = this.registerButton;
        this.emailEdit = emailEdit;
        this.editTxtEmail = this.emailEdit;
        this.passwordEdit = passwordEdit;
        this.editTxtPassword = this.passwordEdit;
        this.usernameEdit = usernameEdit;
        this.editTxtUsername = this.usernameEdit;
        this.loadingView = loadingView;
        this.privacyText = privacyText;
        this.txtPrivacy = this.privacyText;
    }

    public abstract void setLoading(Boolean loading);
}
