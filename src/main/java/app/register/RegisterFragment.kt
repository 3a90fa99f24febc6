/*
 * Collects email, username and password for sign-up, checks them locally, then runs the
 * registration chain on a background thread and passes the outcome to the presenter's success and
 * error consumers. newInstance can prefill the email, and both the register button and the
 * keyboard's Done action lead to the same submit path. The terms and privacy phrases become links
 * that open presenter dialogs. Subscriptions are stored on the presenter, which ends them in its
 * onDestroyView.
 */
package app.register

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding2.RegisterBase
import app.extensions.hideKeyboard
import app.extensions.isEmail
import app.model.user.User
import app.mvp.BaseFragment
import app.evtevan.R
import app.evtevan.ui.spans.SelectingClickSpan
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class RegisterFragment : BaseFragment<RegisterPresenter>(), SignUpView {

    lateinit var binding: RegisterBase
    lateinit var onRegistered: () -> Unit

    override fun createPresenter(): RegisterPresenter = RegisterPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = arguments?.getString("registerFragmentEmail")
        binding.editTxtEmail.setText(email)

        // This click subscription lives in the presenter's composite, which is cleared when the
        // presenter's view is destroyed.
        presenter.compositeDisposable +=
            binding.buttonRegister.clicks()
            .subscribe {
                submitRegistration()
            }

        binding.editTxtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitRegistration()
                // Returning true consumes Done so the keyboard does nothing more; any other action
                // returns false and keeps its default handling.
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // Turn the terms and privacy phrases inside the text into clickable links
        val privacyText = binding.txtPrivacy
        val links = arrayOf(
            Pair(requireContext().getString(R.string.terms_and_conditions), View.OnClickListener { showTermsAndConditions() }),
            Pair(requireContext().getString(R.string.privacy_policy), View.OnClickListener { showPrivacyPolicy() })
        )
        val spannable = SpannableString(privacyText.text)
        for (link in links) {
            val span = SelectingClickSpan(link)
            // indexOf finds the phrase's first occurrence in the shown text; for the phrase
            // "Terms" in "Read Terms", start is 5 and the span covers 5 up to 10.
            val start = privacyText.text.toString().indexOf(link.first)
            spannable.setSpan(span, start, link.first.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the click spans.
        privacyText.movementMethod = LinkMovementMethod.getInstance()
        privacyText.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun showPrivacyPolicy() {
        presenter.showPrivacyPolicy(WeakReference(requireContext()), WeakReference(viewLifecycleOwner))
    }

    private fun showTermsAndConditions() {
        presenter.showTermsAndConditions(WeakReference(requireContext()), WeakReference(viewLifecycleOwner))
    }

    override fun hideLoading() = binding.setLoading(false)

    private fun submitRegistration() {
        val email = binding.editTxtEmail.text.toString()
        val username = binding.editTxtUsername.text.toString()
        val password = binding.editTxtPassword.text.toString()

        // Checks run in order and the first failure picks the message, so an empty email with an
        // empty password reports only the email; a 256-character password passes, 257 fails.
        val error = when {
            email.isEmpty() -> R.string.error_email_field_cannot_be_empty
            !email.isEmail() -> R.string.error_email_address_is_invalid
            username.isEmpty() -> R.string.error_username_field_cannot_be_empty
            password.isEmpty() -> R.string.error_password_field_cannot_be_empty
            password.length > 256 -> R.string.error_password_exceeds_the_limit_of_256_characters
            else -> {
                binding.buttonRegister.hideKeyboard()
                binding.editTxtEmail.clearFocus()
                binding.editTxtUsername.clearFocus()
                binding.editTxtPassword.clearFocus()

                // Without a connection nothing is started, and this method shows no message of its
                // own.
                if (presenter.checkInternetConnection()) {
                    binding.setLoading(true)

                    // Creating these sources queries nothing yet; Firebase is only called once the
                    // chain below is subscribed.
                    val usernameCheck = Completable.create(UsernameCheck(presenter, username))
                    // The uid goes through SignUpMapper along with the email and username; the
                    // whole chain must finish within 10 seconds, runs on the io scheduler and
                    // reaches the consumers on the main thread.
                    val userSignUp = Single.create(AuthCreateUser(presenter, email, password))
                        .flatMap(SignUpMapper<String, Single<User>>(presenter, email, username))

                    // The account is only created once the username is known to be free
                    presenter.disposable =
                        usernameCheck.andThen(userSignUp)
                            .timeout(10L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SignUpSuccessConsumer(presenter), SignUpErrorConsumer(presenter))
                }

                // Returning here skips showMessage, which runs only when a check failed.
                return
            }
        }

        showMessage(error)
    }

    companion object {
        /**
         * The argument key must match the one read in onViewCreated, where the email is copied
         * into the email field.
         */
        fun newInstance(email: String): RegisterFragment {
            val fragment = RegisterFragment()
            val args = Bundle()
            args.putString("registerFragmentEmail", email)
            fragment.arguments = args
            return fragment
        }
    }
}
