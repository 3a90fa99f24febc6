/*
 * Hosts the login screen: it inflates a data-bound layout, fills in the email from its arguments,
 * and turns button clicks and the password field's Done action into calls on LoginPresenter. Login
 * input is checked here before the presenter is called, while reset passes the email field through
 * unchecked. The presenter reports back through the SignInView methods, which toggle the binding's
 * loading flag.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.extensions.hideKeyboard
import app.extensions.isEmail
import app.mvp.BaseFragment
import app.evtevan.R
import app.databinding2.LoginBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer

class LoginFragment : BaseFragment<LoginPresenter>(), SignInView {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated and before
     * every other method here that reads it.
     */
    lateinit var binding: LoginBinding

    @JvmField var navigationCallback: (() -> Unit)? = null

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the value newInstance stored under ARGUMENT_KEY; with no arguments this is null
        // and the field stays empty.
        val email = arguments?.getString(ARGUMENT_KEY)
        binding.editTxtEmail.setText(email)
        val resetPasswordSubscription = binding.btnResetPassword.clicks()
            .subscribe(ClickHandler { resetPassword() })
        // Both click subscriptions live in the presenter's disposables, which the presenter's
        // onDestroyView clears.
        presenter.disposables.add(resetPasswordSubscription)
        val loginSubscription = binding.btnLogin.clicks()
            .subscribe(ClickHandler { login() })
        presenter.disposables.add(loginSubscription)
        binding.editTxtPassword.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // Only Done triggers a login and consumes the action; any other action returns
                // false so the default handling still runs.
                EditorInfo.IME_ACTION_DONE -> {
                    login()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun resetPassword() {
        clearFocusAndHideKeyboard()
        presenter.resetPassword(binding.editTxtEmail.text.toString())
    }

    private fun login() {
        val email = binding.editTxtEmail.text.toString()
        // Checks run in order and stop at the first failure: an empty email, then one that fails
        // isEmail, then an empty password. For example, "abc" shows the invalid-address message
        // without reading the password. Only when all checks pass is the keyboard hidden and the
        // presenter called.
        when {
            email.isEmpty() -> showMessage(R.string.error_email_field_cannot_be_empty)
            !email.isEmail() -> showMessage(R.string.error_email_address_is_invalid)
            else -> {
                val password = binding.editTxtPassword.text.toString()
                if (password.isEmpty()) {
                    showMessage(R.string.error_password_field_cannot_be_empty)
                    return
                }
                clearFocusAndHideKeyboard()
                presenter.login(email, password)
            }
        }
    }

    private fun clearFocusAndHideKeyboard() {
        binding.editTxtEmail.clearFocus()
        binding.editTxtPassword.clearFocus()
        binding.btnLogin.hideKeyboard()
    }

    override fun showProgress() {
        binding.loading = true
    }

    override fun hideProgress() {
        binding.loading = false
    }

    /**
     * Adapts a no-argument lambda to the Rx Consumer that subscribe expects, ignoring the emitted
     * Unit.
     */
    private class ClickHandler(val lambda: () -> Unit) : Consumer<Unit> {

        override fun accept(t: Unit?) {
            lambda()
        }
    }

    companion object {

        private const val ARGUMENT_KEY = "loginFragmentEmail"

        fun newInstance(email: String): LoginFragment {
            val bundle = Bundle()
            bundle.putString(ARGUMENT_KEY, email)
            return LoginFragment().apply {
                arguments = bundle
            }
        }
    }
}
