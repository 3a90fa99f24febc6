/*
 * Builds the settings screen from ten included rows, three section titles and seven setting rows,
 * each with its own binding. It has no variables. The constructor's invalidateAll sets bit 1024,
 * and the next executeBindings loads every title and subtitle string from resources and pushes it
 * into the child bindings. The same pass then runs each child binding, so the pushed strings reach
 * their views together. invalidateAll also invalidates every child, and hasPendingBindings reports
 * true while this binding or any child has dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

public class SettingsBinding extends SettingsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ScrollView rootScrollView;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    static {
        // There are twelve slots: 0 is the ScrollView root, 1 is the inner ConstraintLayout that
        // hosts the includes, and 2 to 11 are the included layouts, whose bindings mapBindings
        // creates from the matching layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Layout names, slot numbers and layout ids are matched by position, so they must stay in
        // step. For example, the third entry, title_settings, fills slot 4.
        sIncludes.setIncludes(1, new String[]{"title_settings", "btn_settings", "title_settings", "btn_settings", "btn_settings", "btn_settings", "btn_settings", "title_settings", "btn_settings", "btn_settings"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.title_settings, R.layout.btn_settings, R.layout.title_settings, R.layout.btn_settings, R.layout.btn_settings, R.layout.btn_settings, R.layout.btn_settings, R.layout.title_settings, R.layout.btn_settings, R.layout.btn_settings});
        sViewsWithIds = null;
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the twelve-slot array. The private constructor
        // then casts each slot to its view or binding type, so a slot holding a different type
        // fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The includes are passed by slot, not by field order. For example, slot 5 is the
        // third-party-services row and slot 11 the delete-account row. The value 10 is the count of
        // local fields.
        super(bindingComponent, root, 10,
                (SettingItemBindingBase) bindings[5], (SettingItemBindingBase) bindings[11], (SettingItemBindingBase) bindings[3], (TitleBindingBase) bindings[2], (TitleBindingBase) bindings[4], (TitleBindingBase) bindings[9], (SettingItemBindingBase) bindings[6], (SettingItemBindingBase) bindings[10], (SettingItemBindingBase) bindings[8], (SettingItemBindingBase) bindings[7]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the fixed texts are bound only after invalidateAll()
        if ((dirtyFlags & 0x400L) != 0) {
            // Each row gets its subtitle through setSubtitle and its title through setText.
            this.containerSetting3rdPartyServices.setSubtitle(mRoot.getResources().getString(R.string.settings_setting_3rd_party_services_subtitle));
            this.containerSetting3rdPartyServices.setText(mRoot.getResources().getString(R.string.settings_setting_3rd_party_services_title));
            this.containerSettingDeleteAccount.setSubtitle(mRoot.getResources().getString(R.string.settings_setting_delete_account_subtitle));
            this.containerSettingDeleteAccount.setText(mRoot.getResources().getString(R.string.settings_setting_delete_account_title));
            this.containerSettingFeedback.setSubtitle(mRoot.getResources().getString(R.string.settings_setting_feedback_subtitle));
            this.containerSettingFeedback.setText(mRoot.getResources().getString(R.string.settings_setting_feedback_title));
            // Section titles take a single string through TitleBindingBase.setText, so no subtitle
            // is set for them.
            this.titleFeedback.setText(mRoot.getResources().getString(R.string.settings_group_feedback));
            this.titleLegal.setText(mRoot.getResources().getString(R.string.settings_group_legal));
            this.titleUser.setText(mRoot.getResources().getString(R.string.settings_group_user_settings));
            this.containerSettingLicenses.setSubtitle(mRoot.getResources().getString(R.string.settings_setting_licenses_subtitle));
            this.containerSettingLicenses.setText(mRoot.getResources().getString(R.string.settings_setting_licenses_title));
            this.containerSettingLogout.setSubtitle(mRoot.getResources().getString(R.string.settings_setting_logout_subtitle));
            this.containerSettingLogout.setText(mRoot.getResources().getString(R.string.settings_setting_logout_title));
            this.containerSettingPrivacyPolicy.setSubtitle(mRoot.getResources().getString(R.string.settings_setting_privacy_policy_subtitle));
            this.containerSettingPrivacyPolicy.setText(mRoot.getResources().getString(R.string.settings_setting_privacy_policy_title));
            this.containerSettingTermsAndConditions.setSubtitle(mRoot.getResources().getString(R.string.settings_setting_terms_and_conditions_subtitle));
            this.containerSettingTermsAndConditions.setText(mRoot.getResources().getString(R.string.settings_setting_terms_and_conditions_title));
        }
        // This runs after the block above and even when that block was skipped, so each child's
        // own pending changes are flushed on every pass. Example: after invalidateAll, the block
        // gives the feedback row a text and a subtitle, which sets that row's bits 0x1 and 0x2 on
        // top of its 4, and this call then writes both of its views.
        executeBindingsOn(titleFeedback);
        executeBindingsOn(containerSettingFeedback);
        executeBindingsOn(titleLegal);
        executeBindingsOn(containerSetting3rdPartyServices);
        executeBindingsOn(containerSettingLicenses);
        executeBindingsOn(containerSettingTermsAndConditions);
        executeBindingsOn(containerSettingPrivacyPolicy);
        executeBindingsOn(titleUser);
        executeBindingsOn(containerSettingLogout);
        executeBindingsOn(containerSettingDeleteAccount);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in the same order executeBindings runs them, and the check
        // stops at the first one with pending work.
        if (titleFeedback.hasPendingBindings()) {
            return true;
        }
        if (containerSettingFeedback.hasPendingBindings()) {
            return true;
        }
        if (titleLegal.hasPendingBindings()) {
            return true;
        }
        if (containerSetting3rdPartyServices.hasPendingBindings()) {
            return true;
        }
        if (containerSettingLicenses.hasPendingBindings()) {
            return true;
        }
        if (containerSettingTermsAndConditions.hasPendingBindings()) {
            return true;
        }
        if (containerSettingPrivacyPolicy.hasPendingBindings()) {
            return true;
        }
        if (titleUser.hasPendingBindings()) {
            return true;
        }
        if (containerSettingLogout.hasPendingBindings()) {
            return true;
        }
        if (containerSettingDeleteAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is bit 0x400, the only bit executeBindings tests, so each full invalidate
            // reloads all the resource strings.
            this.mDirtyFlags = 1024L;
        }
        // Each child is invalidated too, so its views are rewritten even if the strings pushed in
        // the next pass are unchanged.
        titleFeedback.invalidateAll();
        containerSettingFeedback.invalidateAll();
        titleLegal.invalidateAll();
        containerSetting3rdPartyServices.invalidateAll();
        containerSettingLicenses.invalidateAll();
        containerSettingTermsAndConditions.invalidateAll();
        containerSettingPrivacyPolicy.invalidateAll();
        titleUser.invalidateAll();
        containerSettingLogout.invalidateAll();
        containerSettingDeleteAccount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screen declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
