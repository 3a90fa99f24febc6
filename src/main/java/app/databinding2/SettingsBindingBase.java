package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the settings screen: holds one binding per included title or setting row, and
 * each one is linked back to this binding as its container.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    /** The root view, as the runtime's getRoot() returns it. */
    protected final View mRoot;
    public final SettingItemBindingBase btnChangePassword;
    public final SettingItemBindingBase containerSetting3rdPartyServices;
    public final SettingItemBindingBase btnDeleteAccount;
    public final SettingItemBindingBase containerSettingDeleteAccount;
    public final SettingItemBindingBase btnFeedback;
    public final SettingItemBindingBase containerSettingFeedback;
    public final TitleBindingBase titleFeedback;
    public final TitleBindingBase titleLegal;
    public final TitleBindingBase titleUser;
    public final SettingItemBindingBase btnLicenses;
    public final SettingItemBindingBase containerSettingLicenses;
    public final SettingItemBindingBase btnLogout;
    public final SettingItemBindingBase containerSettingLogout;
    public final SettingItemBindingBase btnPrivacyPolicy;
    public final SettingItemBindingBase containerSettingPrivacyPolicy;
    public final SettingItemBindingBase btnTermsAndConditions;
    public final SettingItemBindingBase containerSettingTermsAndConditions;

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
        this.mRoot = _root;
        this.btnChangePassword = btnChangePassword;
        this.containerSetting3rdPartyServices = this.btnChangePassword;
        if (this.btnChangePassword != null) {
            setContainedBinding(this.btnChangePassword);
        }
        this.btnDeleteAccount = btnDeleteAccount;
        this.containerSettingDeleteAccount = this.btnDeleteAccount;
        if (this.btnDeleteAccount != null) {
            setContainedBinding(this.btnDeleteAccount);
        }
        this.btnFeedback = btnFeedback;
        this.containerSettingFeedback = this.btnFeedback;
        if (this.btnFeedback != null) {
            setContainedBinding(this.btnFeedback);
        }
        this.titleFeedback = titleFeedback;
        if (this.titleFeedback != null) {
            setContainedBinding(this.titleFeedback);
        }
        this.titleLegal = titleLegal;
        if (this.titleLegal != null) {
            setContainedBinding(this.titleLegal);
        }
        this.titleUser = titleUser;
        if (this.titleUser != null) {
            setContainedBinding(this.titleUser);
        }
        this.btnLicenses = btnLicenses;
        this.containerSettingLicenses = this.btnLicenses;
        if (this.btnLicenses != null) {
            setContainedBinding(this.btnLicenses);
        }
        this.btnLogout = btnLogout;
        this.containerSettingLogout = this.btnLogout;
        if (this.btnLogout != null) {
            setContainedBinding(this.btnLogout);
        }
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.containerSettingPrivacyPolicy = this.btnPrivacyPolicy;
        if (this.btnPrivacyPolicy != null) {
            setContainedBinding(this.btnPrivacyPolicy);
        }
        this.btnTermsAndConditions = btnTermsAndConditions;
        this.containerSettingTermsAndConditions = this.btnTermsAndConditions;
        if (this.btnTermsAndConditions != null) {
            setContainedBinding(this.btnTermsAndConditions);
        }
    }
}
