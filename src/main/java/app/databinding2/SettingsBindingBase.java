/*
 * Holds the ten child bindings of the settings screen and the root view. The constructor stores
 * each child and registers every non-null one with setContainedBinding as a contained binding of
 * this one. The parameter order differs from the layout's slot order, so callers must match each
 * argument to its role by name.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {
    /** The root view, as the runtime's getRoot() returns it. */
    protected final View mRoot;
    /**
     * These are the seven setting-row children, each of which takes a title and a subtitle.
     */
    public final SettingItemBindingBase containerSetting3rdPartyServices;
    public final SettingItemBindingBase containerSettingDeleteAccount;
    public final SettingItemBindingBase containerSettingFeedback;
    /**
     * These are the three section-title children.
     */
    public final TitleBindingBase titleFeedback;
    public final TitleBindingBase titleLegal;
    public final TitleBindingBase titleUser;
    public final SettingItemBindingBase containerSettingLicenses;
    public final SettingItemBindingBase containerSettingLogout;
    public final SettingItemBindingBase containerSettingPrivacyPolicy;
    public final SettingItemBindingBase containerSettingTermsAndConditions;

    public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               SettingItemBindingBase containerSetting3rdPartyServices, SettingItemBindingBase containerSettingDeleteAccount, SettingItemBindingBase containerSettingFeedback,
                               TitleBindingBase titleFeedback, TitleBindingBase titleLegal, TitleBindingBase titleUser,
                               SettingItemBindingBase containerSettingLicenses, SettingItemBindingBase containerSettingLogout, SettingItemBindingBase containerSettingPrivacyPolicy,
                               SettingItemBindingBase containerSettingTermsAndConditions) {
        // A null child is stored but not registered. Code that uses the children, such as
        // SettingsBinding.executeBindings, calls them directly and so needs every slot filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = _root;
        this.containerSetting3rdPartyServices = containerSetting3rdPartyServices;
        if (this.containerSetting3rdPartyServices != null) {
            setContainedBinding(this.containerSetting3rdPartyServices);
        }
        this.containerSettingDeleteAccount = containerSettingDeleteAccount;
        if (this.containerSettingDeleteAccount != null) {
            setContainedBinding(this.containerSettingDeleteAccount);
        }
        this.containerSettingFeedback = containerSettingFeedback;
        if (this.containerSettingFeedback != null) {
            setContainedBinding(this.containerSettingFeedback);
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
        this.containerSettingLicenses = containerSettingLicenses;
        if (this.containerSettingLicenses != null) {
            setContainedBinding(this.containerSettingLicenses);
        }
        this.containerSettingLogout = containerSettingLogout;
        if (this.containerSettingLogout != null) {
            setContainedBinding(this.containerSettingLogout);
        }
        this.containerSettingPrivacyPolicy = containerSettingPrivacyPolicy;
        if (this.containerSettingPrivacyPolicy != null) {
            setContainedBinding(this.containerSettingPrivacyPolicy);
        }
        this.containerSettingTermsAndConditions = containerSettingTermsAndConditions;
        if (this.containerSettingTermsAndConditions != null) {
            setContainedBinding(this.containerSettingTermsAndConditions);
        }
    }
}
