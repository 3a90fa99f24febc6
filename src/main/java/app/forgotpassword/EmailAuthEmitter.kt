/*
 * Wraps a Firebase sign-in-method lookup for one email in a Single. It emits true only when the
 * method list is non-null and non-empty, false otherwise. A task failure goes to tryOnError, which
 * does not throw if the emitter is already disposed.
 */
package app.forgotpassword

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class EmailAuthEmitter(private val presenter: ForgotPasswordPresenter,
                       private val email: String) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val task = presenter.auth.fetchSignInMethodsForEmail(email)

        task.addOnSuccessListener { result ->
            emitter.onSuccess(result.signInMethods?.isEmpty() == false)
        }

        task.addOnFailureListener { exception ->
            emitter.tryOnError(exception)
        }
    }
}
