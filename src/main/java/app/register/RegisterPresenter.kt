/*
 * Backs the registration screen: it shows the privacy policy and terms as bundled HTML pages in
 * dialogs, writes a user document to Firestore as a Single, and owns the subscriptions the
 * fragment starts. saveUser and the registration chain both read the Firebase handles, and
 * onDestroyView ends every tracked subscription.
 */
package app.register

import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.model.user.User
import app.mvp.BasePresenter
import app.evtevan.R
import app.prefs.SharedPrefs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Holds the Firebase handles, which must be assigned before the registration chain or saveUser
 * runs.
 */
class RegisterPresenter(view: SignUpView) : BasePresenter<SignUpView>(view) {
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The running registration chain; each submit that passes the checks with a connection
     * replaces it.
     */
    var disposable: Disposable? = null
    lateinit var db: FirebaseFirestore
    lateinit var sharedPrefs: SharedPrefs
    lateinit var auth: FirebaseAuth

    fun showPrivacyPolicy(context: WeakReference<Context>, lifecycleOwner: WeakReference<LifecycleOwner>) {
        val dialog = MaterialDialog(context.get()!!)
        dialog.customView(R.layout.dialog_web_view)
        dialog.cornerRadius(8f)
        dialog.positiveButton(R.string.dialog_btn_close)
        // Binding to the lifecycle owner lets the dialog library close the dialog when that owner
        // is destroyed.
        dialog.lifecycleOwner(lifecycleOwner.get())
        dialog.show()
        dialog.onShow {
            val webView: WebView = it.getCustomView().findViewById(R.id.web_view)
            // Alpha 1 out of 255 makes the WebView background almost fully transparent, so the
            // dialog's own background shows through.
            webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
            webView.loadUrl("file:///android_asset/evtevan_privacy_policy.html")
        }
    }

    fun showTermsAndConditions(context: WeakReference<Context>, lifecycleOwner: WeakReference<LifecycleOwner>) {
        val dialog = MaterialDialog(context.get()!!)
        dialog.customView(R.layout.dialog_web_view)
        dialog.cornerRadius(8f)
        dialog.positiveButton(R.string.dialog_btn_close)
        dialog.lifecycleOwner(lifecycleOwner.get())
        dialog.show()
        dialog.onShow {
            val webView: WebView = it.getCustomView().findViewById(R.id.web_view)
            webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
            webView.loadUrl("file:///android_asset/evtevan_terms_and_conditions.html")
        }
    }

    /**
     * The document id equals the user's userId, so saving the same user again overwrites one
     * document; the emitted value is the same object passed in.
     */
    fun saveUser(user: User): Single<User> = Single.create<User> { emitter ->
        db.collection("users").document(user.userId)
            .set(user)
            .addOnSuccessListener {
                emitter.onSuccess(user)
            }.addOnFailureListener {
                emitter.tryOnError(it)
            }
    }

    override fun onDestroyView() {
        // clear disposes the click subscriptions but keeps the composite usable, while dispose
        // stops a registration still in flight so no consumer runs against a destroyed view.
        compositeDisposable.clear()
        disposable?.dispose()
    }

    companion object {
        /** Static accessor the consumers use to reach the disposable. */
        @JvmStatic fun getDisposable(presenter: RegisterPresenter): Disposable? = presenter.disposable
    }
}
