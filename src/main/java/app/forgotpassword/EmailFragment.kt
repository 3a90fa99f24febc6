/*
 * Shows the email entry step and checks whether the typed address already has an account. Both the
 * button and the keyboard Done action run submit. submit validates the text, then runs
 * EmailAuthEmitter through a ten-second timeout into CheckEmailConsumer or
 * CheckEmailErrorConsumer. AccountPresenter fills in the two listener fields, so a known address
 * leads to login and a new one to registration. hideLoading undoes the loading state that submit
 * sets.
 */
package app.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.databinding2.EmailEntryBinding
import app.extensions.disable
import app.extensions.isEmail
import app.mvp.BaseFragment
import app.evtevan.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EmailFragment : BaseFragment<ForgotPasswordPresenter>(), ForgotPasswordView {

    override fun createPresenter(): ForgotPasswordPresenter {
        return ForgotPasswordPresenter(this)
    }

    lateinit var binding: EmailEntryBinding
    /**
     * Set by AccountPresenter.bindEmailFragment; it stays null when the fragment is shown without
     * that binding.
     */
    @JvmField var knownEmailListener: ((String) -> Unit)? = null
    @JvmField var newEmailListener: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_auth, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val subscription = binding.buttonNext
            .clicks()
            .subscribe {
                submit()
            }

        // The click subscription goes into the presenter's composite container instead of being
        // dropped, which ties its lifetime to that container.
        presenter.compositeDisposable.add(subscription)

        // Only IME_ACTION_DONE is consumed by returning true. Other editor actions return false
        // and keep their default handling.
        binding.editTxtEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else {
                false
            }
        }
    }

    /**
     * Checks run in order: empty first, then format. Only a valid address with a connection
     * disables the button and starts the lookup; hideLoading enables it again.
     */
    private fun submit() {
        val email = binding.editTxtEmail.text.toString()

        when {
            // Checking emptiness first gives "" its own message. An entry like "abc" passes this
            // check and then fails the format test.
            email.isEmpty() -> showMessage(R.string.error_email_field_cannot_be_empty)
            !email.isEmail() -> showMessage(R.string.error_email_address_is_invalid)
            else -> {
                binding.editTxtEmail.clearFocus()

                presenter.also {
                    if (it.checkInternetConnection()) {
                        // The button stays disabled until hideLoading runs, which blocks a second
                        // lookup for the same tap.
                        binding.buttonNext.disable()
                        (it.view as EmailFragment).binding.setLoading(true)

                        // If the lookup yields nothing within 10 seconds, the timeout sends a
                        // TimeoutException to CheckEmailErrorConsumer.
                        it.disposable = Single.create<Boolean>(EmailAuthEmitter(it, email))
                            .timeout(10, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                CheckEmailConsumer(it, email),
                                CheckEmailErrorConsumer(it)
                            )
                    }
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears both parts of the loading state that submit sets: the loading flag and the disabled
     * button.
     */
    override fun hideLoading() {
        binding.setLoading(false)
        binding.buttonNext.isEnabled = true
    }

    companion object {
        fun newInstance(): EmailFragment {
            return EmailFragment()
        }
    }
}
