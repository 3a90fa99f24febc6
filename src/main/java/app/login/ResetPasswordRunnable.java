/*
 * Runs when a password-reset request completes. It hides progress, disables the LoginFragment's
 * reset button, replaces its text with the sent message in the accent color, and disposes the
 * presenter's request. presenter.view must be a LoginFragment with its binding set; otherwise a
 * cast or uninitialized-property error is thrown.
 */
package app.login;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.databinding2.LoginBinding;
import app.evtevan.R;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

/** Reset password completion handler. */
public final class ResetPasswordRunnable implements Action {

    public final LoginPresenter presenter;

    public ResetPasswordRunnable(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.view.hideProgress();
        LoginFragment fragment = (LoginFragment) presenter.view;
        LoginBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnResetPassword = binding.btnResetPassword;
        Intrinsics.checkExpressionValueIsNotNull(btnResetPassword, "binding.btnResetPassword");
        // Disabling the button leaves it unclickable while it shows the confirmation text.
        btnResetPassword.setEnabled(false);
        LoginBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnText = binding2.btnResetPassword;
        Intrinsics.checkExpressionValueIsNotNull(btnText, "binding.btnResetPassword");
        btnText.setText(fragment.getString(R.string.forgot_password_sent_message));
        LoginBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The color is resolved through the fragment's context, so this must run while the
        // fragment is attached.
        binding3.btnResetPassword.setTextColor(ContextCompat.getColor(fragment.getContext(),
                R.color.colorAccent));
        // The stored request may be null; disposing it ends the completed reset call.
        Disposable disposable = presenter.disposable;
        if (disposable != null)
            disposable.dispose();
    }

}
