/*
 * Robolectric tests of the rows on the settings screen of MainActivity. Before each test Firebase
 * instances are cleared, a user is created and its uid stored through SharedPrefsImpl, then the
 * activity is built and the settings tab clicked. open() clicks a row and hands back the dialog it
 * raised. Results are read through Robolectric shadows (started intents, the latest dialog, a
 * WebView's last URL) and from Firestore documents and FirebaseAuth sign-in methods after the
 * clicks.
 */
package app.evtevan.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.databinding2.SettingItemBindingBase
import app.evtevan.R
import app.evtevan.ui.auth.main.AuthActivity
import app.evtevan.ui.main.MainActivity
import app.evtevan.ui.splash.SplashActivity
import app.prefs.SharedPrefsImpl
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each settings row, clicked in the settings tab of MainActivity with a signed-in user on the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on the same application the activity runs in; the logout and delete tests read the
     * stored user id back through it.
     */
    private val prefs = SharedPrefsImpl(app)
    private lateinit var activity: MainActivity
    private lateinit var settings: SettingsFragment
    private lateinit var uid: String

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun openSettingsTab() {
        FirebaseApp.clearInstancesForTest()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("lena@example.com", "secret1")
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The logout test checks that clearing this id to an empty string sends a new
        // SplashActivity to AuthActivity.
        prefs.setUserId(uid)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.action_settings).performClick()
        idle()
        settings = activity.supportFragmentManager.findFragmentById(R.id.frame) as SettingsFragment
    }

    /**
     * Clicks a row, idles the main looper so its dialog gets shown, and returns the latest dialog;
     * the cast throws if that dialog is not a MaterialDialog.
     */
    private fun open(row: SettingItemBindingBase): MaterialDialog {
        row.root.performClick()
        idle()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    @Test
    fun feedbackWritesAMail() {
        settings.binding.containerSettingFeedback.root.performClick()
        // Read right after the click without idle(), so the mail intent must be started within the
        // click itself; only the action and the bare mailto: scheme are checked.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
    }

    @Test
    fun thirdPartyServicesShowTheLegalViewInABottomSheet() {
        val dialog = open(settings.binding.containerSetting3rdPartyServices)
        assertTrue(dialog.dialogBehavior is BottomSheet)
        assertEquals(app.getString(R.string.dialog_title_3rd_party_info), dialog.findViewById<TextView>(R.id.md_text_title).text)
        assertEquals(app.getString(R.string.legal_spotify), dialog.getCustomView().findViewById<TextView>(R.id.txt_legal_spotify).text)
    }

    @Test
    fun licensesListTheShippedLibraries() {
        val dialog = open(settings.binding.containerSettingLicenses)
        val list = dialog.getRecyclerView()
        val titles = app.resources.getStringArray(R.array.license_titles)
        assertTrue(dialog.dialogBehavior is BottomSheet)
        // The adapter count must equal the length of license_titles, one row per title; the first
        // row must show the first title and the fixed description text.
        assertEquals(titles.size, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals(titles[0], row.findViewById<TextView>(R.id.txt_license_title).text)
        assertEquals("Apache License 2.0", row.findViewById<TextView>(R.id.txt_license_description).text)
    }

    @Test
    fun termsAndPrivacyLoadTheirAssetPages() {
        for ((row, page) in listOf(settings.binding.containerSettingTermsAndConditions to "terms_and_conditions",
                settings.binding.containerSettingPrivacyPolicy to "privacy_policy")) {
            val web = open(row).getCustomView().findViewById<WebView>(R.id.web_view)
            assertEquals("file:///android_asset/evtevan_$page.html", shadowOf(web).lastLoadedUrl)
        }
    }

    @Test
    fun logoutClearsTheUserAndGoesToOnboardingAlsoOnTheNextStart() {
        settings.binding.containerSettingLogout.root.performClick()
        // No idle() runs, so clearing the id to an empty string, starting AuthActivity and
        // finishing the activity must all happen within the click.
        assertEquals("", prefs.getUserId())
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // A fresh SplashActivity built after logout reads the cleared id and must route to
        // AuthActivity too.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAccountRemovesTheUsersDataAndAccountOnlyWhenConfirmed() {
        val db = FirebaseFirestore.getInstance()
        // Six documents, each path split at its slash into collection and document id; the first
        // four must be deleted and playlists/other and playlist_songs/other must stay.
        val docs = listOf("playlists/mine", "playlist_songs/mine", "favorites/$uid", "users/$uid", "playlists/other", "playlist_songs/other")
            .map { it.split("/").let { (c, id) -> db.collection(c).document(id) } }
        // Every document gets userId uid except index 4, playlists/other. playlist_songs/other
        // also carries uid yet is expected to survive, so a userId field alone must not get a
        // document deleted.
        docs.forEachIndexed { i, doc -> doc.set(mapOf("userId" to if (i == 4) "someone" else uid)) }
        // A lambda, so each call re-reads all six documents; .result is read at once, and a Task
        // throws from getResult while it is still running.
        val exists = { docs.map { it.get().result.exists() } }
        // The first pass presses POSITIVE, after which all six documents and the stored id must
        // remain, so that button backs out.
        open(settings.binding.containerSettingDeleteAccount).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertEquals(List(6) { true }, exists())
        assertEquals(uid, prefs.getUserId())
        val confirm = open(settings.binding.containerSettingDeleteAccount)
        // The delete label dialog_btn_delete sits on NEGATIVE, so NEGATIVE is the button that
        // deletes.
        assertEquals(app.getString(R.string.dialog_btn_delete), confirm.getActionButton(WhichButton.NEGATIVE).text)
        confirm.getActionButton(WhichButton.NEGATIVE).performClick()
        var waited = 0
        // Polls at most 100 times, each time sleeping 20 ms and idling, so for about 2 s, and
        // stops as soon as an activity start is queued; the deletion is expected to be done by
        // then.
        while (shadowOf(activity).peekNextStartedActivity() == null && waited++ < 100) { Thread.sleep(20); idle() }
        assertEquals(listOf(false, false, false, false, true, true), exists())
        // An empty list of sign-in methods for the address means the FirebaseAuth account is gone.
        assertTrue(FirebaseAuth.getInstance().fetchSignInMethodsForEmail("lena@example.com").result.signInMethods!!.isEmpty())
        assertEquals("", prefs.getUserId())
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
