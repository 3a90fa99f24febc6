/*
 * Adapts the Firebase password-reset email call to an RxJava Completable for
 * LoginPresenter.resetPassword. The presenter's auth is read only when the Completable is
 * subscribed, not when it is built.
 */
package app.login

import app.evtevan.errors.AppException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class ResetPasswordOnSubscribe(
    private val presenter: LoginPresenter,
    private val email: String
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val auth = presenter.auth
        auth.sendPasswordResetEmail(email)
            .addOnCompleteListener(ResetPasswordListener(emitter))
    }

    private class ResetPasswordListener(private val emitter: CompletableEmitter) :
        OnCompleteListener<Void> {

        override fun onComplete(task: Task<Void>) {
            // Any failure becomes LoginException(101), so the task's own exception is not passed
            // on to the presenter.
            if (task.isSuccessful) {
                emitter.onComplete()
            } else {
                emitter.tryOnError(AppException.LoginException(101))
            }
        }
    }
}
