/*
 * Runs the two network flows behind the login screen, each as an RxJava chain that shows progress
 * first. Login signs in through SignInOnSubscribe, then flatMaps the returned user id into
 * getUser, which reads that user's Firestore document; reset wraps the password-reset email in
 * ResetPasswordOnSubscribe. Both chains share the single disposable slot and a 10-second timeout,
 * and neither starts when checkInternetConnection returns false. The auth and db fields are
 * lateinit, so they must be assigned before either flow subscribes.
 */
package app.login

import app.prefs.SharedPrefs
import app.model.user.User
import app.mvp.BasePresenter
import app.evtevan.errors.AppException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LoginPresenter(loginView: SignInView) : BasePresenter<SignInView>(loginView) {

    lateinit var sharedPrefs: SharedPrefs

    lateinit var auth: FirebaseAuth

    lateinit var db: FirebaseFirestore
    val disposables = CompositeDisposable()
    /**
     * Only the latest login or reset request is kept; starting a new one disposes the previous
     * chain first, so its handler cannot dispose the new one.
     */
    @JvmField var disposable: Disposable? = null

    fun login(email: String, password: String) {
        if (checkInternetConnection()) {
            view.showProgress()
            disposable?.dispose()
            // The timeout covers sign-in and the user fetch together, so if both take longer than
            // 10 seconds the chain fails with a TimeoutException. observeOn makes both result
            // consumers run on the main thread.
            disposable = Single.create(
                SignInOnSubscribe(
                    this,
                    email,
                    password
                )
            ).flatMap {
                getUser(it)
            }.timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SignInSuccessConsumer(this),
                    SignInFailureConsumer(this)
                )
        }
    }

    fun resetPassword(email: String) {
        if (checkInternetConnection()) {
            view.showProgress()
            disposable?.dispose()
            disposable = Completable.create(
                ResetPasswordOnSubscribe(
                    this,
                    email
                )
            )
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()) // get data on io() and publish results on ui() threads
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResetPasswordRunnable(this),
                    SignInErrorConsumer(this)
                )
        }
    }

    /**
     * Builds a cold Single, so users/{userId} is read only when it is subscribed; the Firestore
     * listeners feed the emitter.
     */
    fun getUser(userId: String): Single<User> {
        return Single.create<User> { emitter ->
            db.collection("users").document(userId).get()
                .addOnSuccessListener(UserSuccessListener(emitter))
                .addOnFailureListener(UserErrorListener(emitter))
        }
    }

    override fun onDestroyView() {
        // clear disposes the click subscriptions but keeps the composite usable for adds from a
        // later onViewCreated.
        disposables.clear()
        disposable?.dispose()
    }

    private class UserSuccessListener(private val emitter: SingleEmitter<User>) :
        OnSuccessListener<Any?> {

        override fun onSuccess(o: Any?) {
            val documentSnapshot = o as DocumentSnapshot
            // toObject gives null when the document does not exist, and that case is reported as a
            // LoginException instead of a user.
            val user = documentSnapshot.toObject(User::class.java)
            if (user != null) {
                emitter.onSuccess(user)
            } else {
                emitter.tryOnError(AppException.LoginException(100))
            }
        }
    }

    private class UserErrorListener(private val emitter: SingleEmitter<User>) :
        OnFailureListener {

        override fun onFailure(e: Exception) {
            // tryOnError skips delivery once the Single is disposed, for example after the
            // timeout, instead of sending the error to the global RxJava handler.
            emitter.tryOnError(e)
        }
    }
}
