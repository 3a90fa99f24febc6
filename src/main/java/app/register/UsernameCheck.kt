package app.register

import app.evtevan.errors.AppException
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Completes only when no users document has a matching userName.
 */
class UsernameCheck(private val presenter: RegisterPresenter, private val userName: String) : CompletableOnSubscribe {
    override fun subscribe(usernameCheck: CompletableEmitter) {
        presenter.db.collection("users")
            .whereEqualTo("userName", userName)
            .get()
            .addOnSuccessListener { task ->
                if (task.size() == 0) usernameCheck.onComplete()
                else usernameCheck.tryOnError(AppException.RegisterException(101))
            }
            .addOnFailureListener {
                usernameCheck.tryOnError(it)
            }
    }
}
