/*
 * Wraps Firebase email/password sign-in as an RxJava Single that emits the signed-in user's uid.
 * LoginPresenter.login then uses that uid to load the user document.
 */
package app.login

import app.evtevan.errors.AppException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class SignInOnSubscribe(
    private val presenter: LoginPresenter,
    private val email: String,
    private val password: String
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        val auth = presenter.auth
        auth.signInWithEmailAndPassword(email, password)
            .addOnSuccessListener(SignInSuccessListener(emitter))
            .addOnFailureListener(SignInErrorListener(emitter))
    }

    private class SignInSuccessListener(private val emitter: SingleEmitter<String>) :
        OnSuccessListener<Any?> {

        override fun onSuccess(o: Any?) {
            val authResult = o as AuthResult
            val firebaseUser = authResult.user
            // A result without a user fails with LoginException(100), the same error the presenter
            // uses when the user document is missing.
            if (firebaseUser != null) {
                val userId = firebaseUser.uid
                emitter.onSuccess(userId)
            } else {
                emitter.tryOnError(AppException.LoginException(100))
            }
        }
    }

    private class SignInErrorListener(private val emitter: SingleEmitter<String>) :
        OnFailureListener {

        override fun onFailure(e: Exception) {
            // Unlike the reset flow, the Firebase exception is forwarded unchanged, and tryOnError
            // drops it if the Single was already disposed.
            emitter.tryOnError(e)
        }
    }
}
