/*
 * Hosts the sign-in fragments in one frame and swaps them when AccountPresenter calls back. Each
 * attached fragment is offered to all three presenter bind methods. The activity finishes once it
 * has started the main screen.
 */
package app.evtevan.ui.auth.main

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.account.AccountPresenter
import app.account.AccountView
import app.databinding2.FrameBinding
import app.evtevan.R
import app.evtevan.ui.main.MainActivity
import app.forgotpassword.EmailFragment
import app.login.LoginFragment
import app.mvp.BaseActivity
import app.register.RegisterFragment

/**
 * Onboarding: the email screen first, then login for a known email or registration for a new one,
 * then the main screen once signed in.
 */
class AuthActivity : BaseActivity<AccountPresenter>(), AccountView {

    lateinit var binding: FrameBinding

    override fun createPresenter() = AccountPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth)
        // A recreated activity keeps its restored fragments, so the email screen is added only on
        // the first creation.
        if (savedInstanceState == null) showEmailEntry()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Every fragment goes to all three bind calls; AccountPresenter decides which of them uses
        // it.
        presenter.bindEmailFragment(fragment)
        presenter.bindLoginFragment(fragment)
        presenter.bindRegisterFragment(fragment)
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.frame, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * No back-stack entry here, while login and registration add one, so back from either returns
     * to the email screen.
     */
    override fun showEmailEntry() = show(EmailFragment.newInstance(), false)

    override fun showLogin(email: String) = show(LoginFragment.newInstance(email), true)

    override fun showRegister(email: String) = show(RegisterFragment.newInstance(email), true)

    override fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
