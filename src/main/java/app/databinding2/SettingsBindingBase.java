package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the settings screen: holds one binding per included title or setting row, and
 * each one is linked back to this binding as its container.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final SettingItemBindingBase btnChangePassword;
    public final SettingItemBindingBase btnDeleteAccount;
    public final SettingItemBindingBase btnFeedback;
    public final TitleBindingBase titleFeedback;
    public final TitleBindingBase titleLegal;
    public final TitleBindingBase titleUser;
    public final SettingItemBindingBase btnLicenses;
    public final SettingItemBindingBase btnLogout;
    public final SettingItemBindingBase btnPrivacyPolicy;
    public final SettingItemBindingBase btnTermsAndConditions;

    /**
     * Any child binding may be null; each non-null child gets its mContainingBinding set to this,
     * so rebind requests from the child go up to this binding.
     */
    public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               SettingItemBindingBase btnChangePassword, SettingItemBindingBase btnDeleteAccount, SettingItemBindingBase btnFeedback,
                               TitleBindingBase titleFeedback, TitleBindingBase titleLegal, TitleBindingBase titleUser,
                               SettingItemBindingBase btnLicenses, SettingItemBindingBase btnLogout, SettingItemBindingBase btnPrivacyPolicy,
                               SettingItemBindingBase btnTermsAndConditions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangePassword = btnChangePassword;
        if (this.btnChangePassword != null) {
            this.btnChangePassword.mContainingBinding = this;
        }
        this.btnDeleteAccount = btnDeleteAccount;
        if (this.btnDeleteAccount != null) {
            this.btnDeleteAccount.mContainingBinding = this;
        }
        this.btnFeedback = btnFeedback;
        if (this.btnFeedback != null) {
            this.btnFeedback.mContainingBinding = this;
        }
        this.titleFeedback = titleFeedback;
        if (this.titleFeedback != null) {
            this.titleFeedback.mContainingBinding = this;
        }
        this.titleLegal = titleLegal;
        if (this.titleLegal != null) {
            this.titleLegal.mContainingBinding = this;
        }
        this.titleUser = titleUser;
        if (this.titleUser != null) {
            this.titleUser.mContainingBinding = this;
        }
        this.btnLicenses = btnLicenses;
        if (this.btnLicenses != null) {
            this.btnLicenses.mContainingBinding = this;
        }
        this.btnLogout = btnLogout;
        if (this.btnLogout != null) {
            this.btnLogout.mContainingBinding = this;
        }
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        if (this.btnPrivacyPolicy != null) {
            this.btnPrivacyPolicy.mContainingBinding = this;
        }
        this.btnTermsAndConditions = btnTermsAndConditions;
        if (this.btnTermsAndConditions != null) {
            this.btnTermsAndConditions.mContainingBinding = this;
        }
    }
}
