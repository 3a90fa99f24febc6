/*
 * Settings screen that turns taps on its rows into host callbacks or presenter dialogs.
 * onCreateView inflates the data-binding layout, and onViewCreated subscribes to the click stream
 * of each of seven rows. Every subscription is handed to SettingsPresenter, which clears them all
 * in onDestroyView. Feedback and logout go to callbacks the host sets. The other rows ask the
 * presenter for a dialog, passing the context and view lifecycle owner inside WeakReferences so
 * each dialog is tied to the view's lifecycle.
 */
package app.evtevan.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.evtevan.R
import com.jakewharton.rxbinding3.view.clicks
import app.databinding2.SettingsBindingBase
import app.mvp.BaseFragment
import java.lang.ref.WeakReference

class SettingsFragment : BaseFragment<SettingsPresenter>(), SettingsView {

    /**
     * Left null, taps on the logout row do nothing; the host must assign it to react.
     */
    var logoutCallback: (() -> Unit)? = null
    var feedbackCallback: (() -> Unit)? = null

    override fun createPresenter(): SettingsPresenter = SettingsPresenter(this)

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onPause()

        // Each click subscription is registered with the presenter so it is disposed when the view
        // is destroyed; without this the lambdas would outlive the view and keep the fragment
        // reachable.
        binding.containerSettingFeedback.root
            .clicks()
            .subscribe { feedbackCallback?.invoke() }
            .let { presenter.addDisposable(it) }

        binding.containerSetting3rdPartyServices.root
            .clicks()
            .subscribe { open3rdPartyInfo() }
            .let { presenter.addDisposable(it) }

        binding.containerSettingLicenses.root
            .clicks()
            .subscribe { openLicenses() }
            .let { presenter.addDisposable(it) }

        binding.containerSettingTermsAndConditions.root
            .clicks()
            .subscribe { openTermsAndConditions() }
            .let { presenter.addDisposable(it) }

        binding.containerSettingPrivacyPolicy.root
            .clicks()
            .subscribe { openPrivacyPolicy() }
            .let { presenter.addDisposable(it) }

        binding.containerSettingLogout.root
            .clicks()
            .subscribe { logoutCallback?.invoke() }
            .let { presenter.addDisposable(it) }

        binding.containerSettingDeleteAccount.root
            .clicks()
            .subscribe { confirmDeleteAccount() }
            .let { presenter.addDisposable(it) }
    }

    private fun open3rdPartyInfo() {
        // The presenter asserts the context is non-null, so these openers only work while the
        // fragment is attached.
        presenter.show3rdPartyInfo(WeakReference(context), WeakReference(viewLifecycleOwner))
    }

    private fun openLicenses() {
        presenter.showLicenses(WeakReference(context), WeakReference(viewLifecycleOwner))
    }

    private fun openPrivacyPolicy() {
        presenter.showPrivacyPolicy(WeakReference(context), WeakReference(viewLifecycleOwner))
    }

    private fun openTermsAndConditions() {
        presenter.showTermsAndConditions(WeakReference(context), WeakReference(viewLifecycleOwner))
    }

    private fun confirmDeleteAccount() {
        // The action passed here runs only when the user taps the dialog's delete button;
        // cancelling or dismissing never invokes it.
        presenter.showDeleteAccountDialog(
            WeakReference(context),
            WeakReference(viewLifecycleOwner),
            PlaylistDeleteAction(this) as () -> Unit
        )
    }

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

        @JvmStatic
        fun presenterOf(fragment: SettingsFragment): SettingsPresenter = fragment.presenter
    }
}
