/*
 * Creates a Firebase Auth account from the given email and password and emits the new account's
 * uid, so RegisterFragment can chain it after the username check.
 */
package app.register

import app.evtevan.errors.AppException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class AuthCreateUser(private val presenter: RegisterPresenter, private val email: String, private val password: String)
    : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        val result = presenter.auth.createUserWithEmailAndPassword(email, password)

        result.addOnSuccessListener {
            val user = it.user
            if (user != null) {
                val userId = user.uid
                emitter.onSuccess(userId)
            } else {
                // A successful task that carries no user still fails the Single, with code 100.
                emitter.tryOnError(AppException.RegisterException(100))
            }
        }

        result.addOnFailureListener { exception ->
            emitter.tryOnError(exception)
        }
    }
}
