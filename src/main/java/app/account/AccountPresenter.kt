package app.account

import androidx.fragment.app.Fragment
import app.forgotpassword.EmailFragment
import app.login.LoginFragment
import app.mvp.BasePresenter
import app.register.RegisterFragment

/**
 * Routes callbacks from account child fragments to the account view. Each bind method leaves a
 * fragment of any other type untouched.
 */
class AccountPresenter(authView: AccountView) : BasePresenter<AccountView>(authView) {

    fun bindPasswordFragment(fragment: Fragment) {
        val confirmFragment = fragment as? LoginFragment
        confirmFragment?.apply {
            navigationCallback = { this@AccountPresenter.view.hideLoading() }
        }
    }

    /**
     * Both listeners are set only when the fragment is an EmailFragment.
     */
    fun bindEmailFragment(fragment: Fragment) {
        val passwordFragment = fragment as? EmailFragment
        passwordFragment?.apply {
            emailSubmitListener = { email -> this@AccountPresenter.view.showError(email) }
        }

        val emailFragment = fragment as? EmailFragment
        emailFragment?.apply {
            emailChangedListener = { email -> this@AccountPresenter.view.showEmailError(email) }
        }
    }

    fun bindConfirmFragment(fragment: Fragment) {
        val registerFragment = fragment as? RegisterFragment
        registerFragment?.apply {
            onRegistered = { this@AccountPresenter.view.hideLoading() }
        }
    }

    /**
     * Pausing always sends the view to login.
     */
    override fun onPause() {
        view.navigateToLogin()
    }
}
