/*
 * Routes startup to the auth screen or the main screen as SplashPresenter decides, finishing the
 * splash each time so Back cannot return to it.
 */
package app.evtevan.ui.splash

import android.content.Intent
import app.evtevan.ui.auth.main.AuthActivity
import app.evtevan.ui.main.MainActivity
import app.mvp.BaseActivity
import app.splash.SplashPresenter
import app.splash.SplashView

class SplashActivity : BaseActivity<SplashPresenter>(), SplashView {
    override fun createPresenter(): SplashPresenter =
        SplashPresenter(this)

    override fun openOnboarding() {
        startActivity(Intent(this, AuthActivity::class.java))
        finish()
    }

    override fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
