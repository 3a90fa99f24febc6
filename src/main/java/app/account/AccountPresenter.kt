/*
 * Connects the account screen's child fragments to AccountView. Each bind method safe-casts a
 * Fragment and, only when the type matches, sets a callback that calls into the view. Login and
 * registration both end in openMain. The email step splits into showLogin or showRegister for the
 * entered address.
 */
package app.account

import androidx.fragment.app.Fragment
import app.forgotpassword.EmailFragment
import app.login.LoginFragment
import app.mvp.BasePresenter
import app.register.RegisterFragment

class AccountPresenter(authView: AccountView) : BasePresenter<AccountView>(authView) {

    fun bindLoginFragment(fragment: Fragment) {
        val loginFragment = fragment as? LoginFragment
        loginFragment?.apply {
            navigationCallback = { this@AccountPresenter.view.openMain() }
        }
    }

    /**
     * Both listeners are set on the same EmailFragment. Which one fires decides whether the
     * address goes to login or to registration.
     */
    fun bindEmailFragment(fragment: Fragment) {
        val submitFragment = fragment as? EmailFragment
        submitFragment?.apply {
            knownEmailListener = { email -> this@AccountPresenter.view.showLogin(email) }
        }

        val emailFragment = fragment as? EmailFragment
        emailFragment?.apply {
            newEmailListener = { email -> this@AccountPresenter.view.showRegister(email) }
        }
    }

    fun bindRegisterFragment(fragment: Fragment) {
        val registerFragment = fragment as? RegisterFragment
        registerFragment?.apply {
            onRegistered = { this@AccountPresenter.view.openMain() }
        }
    }

    /**
     * Pausing always sends the view back to email entry.
     */
    override fun onPause() {
        view.showEmailEntry()
    }
}
