/*
 * Shows the settings dialogs and owns the Rx subscriptions created by the settings view. Each show
 * method unwraps a weak context, asserting it is present, builds a MaterialDialog and binds it to
 * the given lifecycle owner. Third-party info and licenses appear as bottom sheets; legal pages
 * and account deletion use plain dialogs. The two legal pages load bundled HTML assets into the
 * dialog's WebView through onShow callbacks. Subscriptions accumulate in a CompositeDisposable,
 * which is cleared together with pendingDisposable in onDestroyView.
 */
package app.evtevan.ui.settings

import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import app.evtevan.R
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import app.prefs.SharedPrefs
import app.mvp.BasePresenter
import core.app.ui.licenses.LicensesAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.lang.ref.WeakReference

class SettingsPresenter(settingsView: SettingsView) : BasePresenter<SettingsView>(settingsView) {

    /**
     * These lateinit fields must be assigned from outside before use; isSignedIn throws if
     * firebaseAuth has not been set.
     */
    lateinit var sharedPrefs: SharedPrefs
    lateinit var firestore: FirebaseFirestore
    lateinit var firebaseAuth: FirebaseAuth
    /**
     * Disposed in onDestroyView alongside the composite, but kept separate so it can be replaced
     * on its own.
     */
    var pendingDisposable: Disposable? = null

    private val disposables = CompositeDisposable()

    fun isSignedIn() = firebaseAuth.currentUser != null

    /**
     * A stateless singleton implementing the function type, so it can be passed straight to onShow
     * without allocating a lambda each time.
     */
    private object TermsAction : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            dialog.getCustomView().findViewById<WebView>(R.id.web_view).run {

                // An alpha of 1 out of 255 makes the page background almost fully transparent,
                // letting the dialog's own background show through.
                setBackgroundColor(Color.argb(1, 0, 0, 0))
                loadUrl("file:///android_asset/evtevan_terms_and_conditions.html")
            }
        }
    }

    private object PrivacyPolicyAction : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            dialog.getCustomView().findViewById<WebView>(R.id.web_view).run {

                setBackgroundColor(Color.argb(1, 0, 0, 0))
                loadUrl("file:///android_asset/evtevan_privacy_policy.html")
            }
        }
    }

    fun show3rdPartyInfo(
        context: WeakReference<Context?>,
        lifecycleOwner: WeakReference<LifecycleOwner?>
    ) {
        // WRAP_CONTENT lets the bottom sheet size itself to the scrollable legal text instead of
        // filling the screen.
        MaterialDialog(context.get()!!, BottomSheet(LayoutMode.WRAP_CONTENT))
            .title(R.string.dialog_title_3rd_party_info)
            .customView(R.layout.dialog_legal_view, scrollable = true, horizontalPadding = true)
            .cornerRadius(16F)
            .positiveButton(R.string.dialog_btn_close)
            .lifecycleOwner(lifecycleOwner.get())
            .show()
    }

    fun showLicenses(
        context: WeakReference<Context?>,
        lifecycleOwner: WeakReference<LifecycleOwner?>
    ) {
        // Each context.get() is checked separately, so the context must stay alive for the whole
        // method or a later assertion throws.
        val dialog = MaterialDialog(context.get()!!, BottomSheet(LayoutMode.WRAP_CONTENT))
            .title(R.string.dialog_title_licenses)
            .customListAdapter(LicensesAdapter(context.get()!!))
            .cornerRadius(16F)
            .positiveButton(R.string.dialog_btn_close)
            .lifecycleOwner(lifecycleOwner.get())
        // The divider is attached to the list's RecyclerView only after show() has been called.
        dialog.show()
        val divider = DividerItemDecoration(context.get()!!, DividerItemDecoration.VERTICAL)
        dialog.getRecyclerView().addItemDecoration(divider)
    }

    fun showPrivacyPolicy(
        context: WeakReference<Context?>,
        lifecycleOwner: WeakReference<LifecycleOwner?>
    ) {
        MaterialDialog(context.get()!!)
            .customView(R.layout.dialog_web_view)
            .cornerRadius(8F)
            .positiveButton(R.string.dialog_btn_close)
            .lifecycleOwner(lifecycleOwner.get())
            .apply { show() }
            // The page is loaded once the dialog is showing
            .onShow(PrivacyPolicyAction)
    }

    fun showTermsAndConditions(
        context: WeakReference<Context?>,
        lifecycleOwner: WeakReference<LifecycleOwner?>
    ) {
        MaterialDialog(context.get()!!)
            .customView(R.layout.dialog_web_view)
            .cornerRadius(8F)
            .positiveButton(R.string.dialog_btn_close)
            .lifecycleOwner(lifecycleOwner.get())
            .apply { show() }
            // The page is loaded once the dialog is showing
            .onShow(TermsAction)
    }

    fun showDeleteAccountDialog(
        context: WeakReference<Context?>,
        lifecycleOwner: WeakReference<LifecycleOwner?>,
        onDeleteConfirmed: () -> Unit
    ) {
        // The destructive choice sits on the negative button and Cancel on the positive one;
        // onDeleteConfirmed runs only from the delete button.
        MaterialDialog(context.get()!!)
            .title(R.string.dialog_delete_acc_title)
            .message(R.string.dialog_delete_acc_message)
            .cornerRadius(8F)
            .negativeButton(R.string.dialog_btn_delete) { onDeleteConfirmed() }
            .positiveButton(R.string.dialog_btn_cancel)
            .lifecycleOwner(lifecycleOwner.get())
            .show()
    }

    fun addDisposable(disposable: Disposable) {
        disposables += disposable
    }

    /**
     * clear() disposes every collected subscription but leaves the composite usable, so
     * subscriptions added after the view is re-created are still tracked.
     */
    override fun onDestroyView() {
        pendingDisposable?.dispose()

        disposables.clear()
    }
}
