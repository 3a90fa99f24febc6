/*
 * Runs the email check, login, password reset, registration and legal links through AuthActivity's
 * fragments under Robolectric with Firebase. start creates a known account and its users document,
 * signs out, and waits for EmailFragment's presenter to report connected. Every test therefore
 * begins on the email screen with one existing user. Work runs off the main thread, so settle
 * polls the main looper with sleeps until a condition holds, and each step then checks the latest
 * toast or the next screen.
 */
package app.evtevan.ui.auth

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.evtevan.R
import app.evtevan.ui.auth.main.AuthActivity
import app.evtevan.ui.main.MainActivity
import app.forgotpassword.EmailFragment
import app.login.LoginFragment
import app.model.user.User
import app.prefs.SharedPrefsImpl
import app.register.RegisterFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Each onboarding job run from AuthActivity on the Firebase stand-ins, as a new user would. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {

    private lateinit var activity: AuthActivity
    /**
     * A getter, so every read creates a new SharedPrefsImpl over the application.
     */
    private val prefs get() = SharedPrefsImpl(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        FirebaseApp.clearInstancesForTest()
        // Takes the new account's uid from the task result, for use in the users document.
        val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("known@example.com", "secret1").result.user!!.uid
        // Signing out means the app starts with no signed-in user.
        FirebaseAuth.getInstance().signOut()
        // The users document with the name known is what makes that username taken during
        // registration.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(User(uid, "known@example.com", "known"))
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Without this wait, the first email check could run before the presenter is connected.
        settle { screen<EmailFragment>().presenter.connected }
    }

    /** Lets the Rx work on the io threads and the stand-ins' main-thread callbacks run. */
    private fun settle(until: () -> Boolean) {
        repeat(200) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
        }
    }

    /**
     * A hard cast throws if another fragment is shown, so settle conditions test with is or !is
     * before calling this.
     */
    private inline fun <reified F : Fragment> screen(): F =
        activity.supportFragmentManager.findFragmentById(R.id.frame) as F

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun text(id: Int) = activity.getString(id)

    private fun EditText.type(s: String) = setText(s)

    private fun checkEmail(email: String) {
        screen<EmailFragment>().binding.editTxtEmail.type(email)
        screen<EmailFragment>().binding.buttonNext.performClick()
        // Waits until the screen moves away from EmailFragment or the next button is enabled.
        settle { screen<Fragment>() !is EmailFragment || screen<EmailFragment>().binding.buttonNext.isEnabled }
    }

    private fun opensMainScreen() {
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun emailCheckRefusesBadInputAndOpensLoginOrRegister() {
        checkEmail("")
        assertEquals(text(R.string.error_email_field_cannot_be_empty), toast())
        checkEmail("not-an-email")
        assertEquals(text(R.string.error_email_address_is_invalid), toast())
        checkEmail("known@example.com")
        // A known address opens the login screen with the email already filled in.
        assertEquals("known@example.com", screen<LoginFragment>().binding.editTxtEmail.text.toString())
        activity.onBackPressed()
        settle { screen<Fragment>() is EmailFragment }
        checkEmail("new@example.com")
        // An unknown address opens registration, prefilled in the same way.
        assertEquals("new@example.com", screen<RegisterFragment>().binding.editTxtEmail.text.toString())
    }

    @Test
    fun loginRefusesBadInputAndWrongPasswordThenSignsIn() {
        checkEmail("known@example.com")
        val login = screen<LoginFragment>().binding
        fun attempt(email: String, password: String) {
            login.editTxtEmail.type(email)
            login.editTxtPassword.type(password)
            login.btnLogin.performClick()
        }
        // The empty-email, invalid-email and empty-password checks answer at once, so their toasts
        // are read without settling.
        attempt("", "secret1")
        assertEquals(text(R.string.error_email_field_cannot_be_empty), toast())
        attempt("known@", "secret1")
        assertEquals(text(R.string.error_email_address_is_invalid), toast())
        attempt("known@example.com", "")
        assertEquals(text(R.string.error_password_field_cannot_be_empty), toast())
        attempt("known@example.com", "wrong12")
        // The wrong-password result arrives asynchronously, so the test waits for the toast to
        // change from the previous message.
        settle { toast() != text(R.string.error_password_field_cannot_be_empty) }
        // This text comes from FirebaseAuth, not from the app's own strings.
        assertEquals("The password is invalid or the user does not have a password.", toast())
        attempt("known@example.com", "secret1")
        opensMainScreen()
        // After sign-in, the stored user id is the Firebase uid and the stored name is the one
        // from the users document.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, prefs.userId)
        assertEquals("known", prefs.userName())
    }

    @Test
    fun resetPasswordSendsForKnownEmailAndReportsUnknownOne() {
        checkEmail("known@example.com")
        val login = screen<LoginFragment>().binding
        login.editTxtEmail.type("nobody@example.com")
        login.btnResetPassword.performClick()
        settle { toast() != null }
        // An address with no account gets the not-sent message.
        assertEquals(text(R.string.error_login_email_has_not_been_sent), toast())
        login.editTxtEmail.type("known@example.com")
        login.btnResetPassword.performClick()
        settle { !login.btnResetPassword.isEnabled }
        assertFalse(login.btnResetPassword.isEnabled)
        // A successful send disables the reset button and swaps its label for the sent message.
        assertEquals(text(R.string.forgot_password_sent_message), login.btnResetPassword.text.toString())
    }

    @Test
    fun registerRefusesBadInputAndTakenUsernameThenCreatesTheAccount() {
        checkEmail("new@example.com")
        val register = screen<RegisterFragment>().binding
        fun attempt(username: String, password: String) {
            register.editTxtUsername.type(username)
            register.editTxtPassword.type(password)
            register.buttonRegister.performClick()
        }
        attempt("", "secret1")
        assertEquals(text(R.string.error_username_field_cannot_be_empty), toast())
        attempt("newbie", "")
        assertEquals(text(R.string.error_password_field_cannot_be_empty), toast())
        attempt("newbie", "x".repeat(257))
        // 257 characters is one past the 256-character limit.
        assertEquals(text(R.string.error_password_exceeds_the_limit_of_256_characters), toast())
        // The email field is cleared only after the username and password pass, to show that the
        // register screen also checks the email.
        register.editTxtEmail.type("")
        attempt("newbie", "secret1")
        assertEquals(text(R.string.error_email_field_cannot_be_empty), toast())
        register.editTxtEmail.type("new@example.com")
        // The name known is taken by the users document written in start.
        attempt("known", "secret1")
        settle { toast() == text(R.string.error_registration_username_taken) }
        assertEquals(text(R.string.error_registration_username_taken), toast())
        attempt("newbie", "secret1")
        opensMainScreen()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val saved = FirebaseFirestore.getInstance().collection("users").document(uid).get().result
            .toObject(User::class.java)!!
        // Registration writes a users document keyed by the new uid, with the typed email and
        // username.
        assertEquals(listOf(uid, "new@example.com", "newbie"), listOf(saved.userId, saved.email, saved.userName))
        assertNotNull(saved.timestampCreate)
        assertEquals(uid, prefs.userId)
    }

    @Test
    fun termsAndPrivacyLinksOpenTheAssetPages() {
        checkEmail("new@example.com")
        val txtPrivacy = screen<RegisterFragment>().binding.txtPrivacy
        // Collects every clickable span in the privacy text; the assertion expects the terms link
        // before the privacy link.
        val spans = (txtPrivacy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val pages = spans.map { span ->
            span.onClick(txtPrivacy)
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            val webView = shadowOf(dialog.getCustomView().findViewById<WebView>(R.id.web_view))
            // The page loads through the dialog's web view asynchronously, so the test waits until
            // a URL has been recorded.
            settle { webView.lastLoadedUrl != null }
            dialog.dismiss()
            webView.lastLoadedUrl
        }
        assertEquals(listOf("file:///android_asset/evtevan_terms_and_conditions.html",
            "file:///android_asset/evtevan_privacy_policy.html"), pages)
    }
}
