/*
 * Completes when no Firestore user document has the requested userName and fails with code 101
 * otherwise, so an account is only created after this passes.
 */
package app.register

import app.evtevan.errors.AppException
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class UsernameCheck(private val presenter: RegisterPresenter, private val userName: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        presenter.db.collection("users")
            .whereEqualTo("userName", userName)
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.size() == 0) emitter.onComplete()
                else emitter.tryOnError(AppException.RegisterException(101))
            }
            .addOnFailureListener {
                // tryOnError drops a late error instead of passing it to Rx's global handler.
                emitter.tryOnError(it)
            }
    }
}
