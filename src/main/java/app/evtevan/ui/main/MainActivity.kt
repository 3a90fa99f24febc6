/*
 * Hosts the main screen's fragments in one frame and carries out MainPresenter's navigation
 * callbacks. Tab selection goes to MainTabSelectedLambda, and each attached fragment is offered to
 * every presenter bind method. Music-service sign-in results return through onActivityResult to
 * the presenter. A back press either pops the fragment back stack or feeds a timestamp stream that
 * decides whether to exit. onDestroy disposes the back-press subscription and releases the
 * presenter.
 */
package app.evtevan.ui.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.connect.BackPressConsumer
import app.connect.ListToPairMapper
import app.connect.MainPresenter
import app.connect.MainTabSelectedLambda
import app.connect.MainView
import app.connect.RecentTimestampFilter
import app.convert.finish.ConverterFinishFragment
import app.convert.result.ConverterFragment
import app.databinding2.NavigationBinding
import app.evtevan.R
import app.evtevan.service.MusicService
import app.evtevan.ui.auth.main.AuthActivity
import app.evtevan.ui.main.authwebview.AuthWebViewActivity
import app.evtevan.ui.settings.SettingsFragment
import app.getplaylist.GetPlaylistFragment
import app.mvp.BaseActivity
import app.playlist.detail.PlaylistDetailsFragment
import app.playlist.details.AddPlaylistDetailsFragment
import app.playlist.list.PlaylistsFragment
import app.playlist.model.Playlist
import app.playlist.model.PlaylistInfo2
import app.playlist.type.PlaylistType
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/**
 * Main screen: the five tabs of the chip navigation bar, the screens MainPresenter's callbacks
 * open, the music-service sign-in results and back twice to exit.
 */
class MainActivity : BaseActivity<MainPresenter>(), MainView {

    /**
     * Assigned in onCreate; showSnackbar and showPublished read it, so they can only run after
     * that.
     */
    lateinit var binding: NavigationBinding

    /**
     * Millisecond timestamps of back presses made while the back stack is empty.
     */
    private val backPresses = PublishSubject.create<Long>()

    private var backPressSubscription: Disposable? = null

    override fun createPresenter() = MainPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.navigationBar.setMenuResource(R.menu.bottom_navigation)
        binding.navigationBar.setOnItemSelectedListener(MainTabSelectedLambda(this) as (Int) -> Unit)
        // Each press is paired with the one before it (the first with 0), so only a second press
        // within two seconds exits.
        backPressSubscription = backPresses.startWith(0L).buffer(2, 1)
            .map(ListToPairMapper.INSTANCE as Function<List<Long>, Any>)
            .map(RecentTimestampFilter.INSTANCE as Function<Any, Boolean>)
            .subscribe(BackPressConsumer(this))
        // Runs only on first creation; after recreation the restored fragments are left in place.
        if (savedInstanceState == null) binding.navigationBar.setItemSelected(R.id.action_explore)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops BackPressConsumer from acting on a destroyed activity.
        backPressSubscription?.dispose()
        presenter.onDestroy()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Each attached fragment goes to all seven bind calls; the presenter decides which
        // fragment each call takes.
        presenter.bindSettingsFragment(fragment)
        presenter.bindPlaylistDetailsFragment(fragment)
        presenter.bindPlaylistsFragment(fragment)
        presenter.bindConverterFragment(fragment)
        presenter.bindGetPlaylistFragment(fragment)
        presenter.bindConverterFinishFragment(fragment)
        presenter.bindAddPlaylistDetailsFragment(fragment)
    }

    override fun onBackPressed() {
        // While the stack has entries, back pops one; only at the root is the press timed for the
        // exit check.
        if (supportFragmentManager.backStackEntryCount > 0) super.onBackPressed()
        else backPresses.onNext(System.currentTimeMillis())
    }

    /**
     * Results of AuthWebViewActivity: 1010 carries a Deezer code, 1011 a Spotify one. A cancelled
     * login ends the waiting action with its message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is handled by super alone.
        if (requestCode != 1010 && requestCode != 1011) return
        val code = data?.getStringExtra(AuthWebViewActivity.INTENT_EXTRA_STRING_AUTH_CODE)
        when {
            // A missing code counts as a failed login even with RESULT_OK, so neither authenticate
            // call ever receives null.
            resultCode != Activity.RESULT_OK || code == null ->
                presenter.handleAuthError(Throwable(getString(R.string.error_login_unsuccessful)))
            // Example: request 1011 with RESULT_OK and a code passes both checks above and reaches
            // authenticateSpotify.
            requestCode == 1010 -> presenter.authenticateDeezer(code)
            else -> presenter.authenticateSpotify(code)
        }
    }

    /**
     * Replaces whatever is in the frame. With addToBackStack, back brings the replaced fragment
     * back, which onBackPressed and navigateBack depend on.
     */
    private fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.frame, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Tab-level screens go in without a back-stack entry, so back from them reaches the
     * double-press exit.
     */
    override fun setPlaylistType(playlistType: PlaylistType) = show(PlaylistsFragment.newInstance(playlistType), false)

    /**
     * Opened as a tab it is a root screen; opened from elsewhere it gets a back-stack entry.
     */
    override fun showGetPlaylist(getPlaylistAction: String, isTab: Boolean) = show(GetPlaylistFragment.newInstance(getPlaylistAction), isTab.not())

    override fun navigateToSettings() = show(SettingsFragment.newInstance(), false)

    override fun navigateToPlaylists() = setPlaylistType(PlaylistType.PLAYLISTS)

    /**
     * Detail screens take the default back-stack entry, so back returns to the screen that opened
     * them.
     */
    override fun showAddPlaylistDetails(item: Playlist) = show(AddPlaylistDetailsFragment.newInstance(item))

    override fun showConverter(item: Playlist) = show(ConverterFragment.newInstance(item))

    override fun showConvertFinish(item: Playlist) = show(ConverterFinishFragment.newInstance(item))

    override fun showPlaylistDetails(item: PlaylistInfo2, playlistSnapshotId: String) =
        show(PlaylistDetailsFragment.newInstance(item, playlistSnapshotId))

    override fun showSnackbar(message: String, musicService: MusicService) {
        // The Open action views the message text itself as a URI with ACTION_VIEW.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setAction(R.string.label_open) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(message))) }
            .show()
    }

    override fun startDeezerLogin() = presenter.startDeezerAuth(this)

    override fun startSpotifyLogin() = presenter.startSpotifyAuth(this)

    override fun sendFeedback() {
        // An empty mailto URI leaves the recipient to the chosen mail app; only the subject is
        // filled in.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.settings_setting_feedback_title)))
    }

    override fun clearBackStack() {
        // Popping from the first entry, inclusive, empties the whole back stack in one step.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun openOnboarding() {
        startActivity(Intent(this, AuthActivity::class.java))
        finish()
    }

    override fun navigateBack() {
        supportFragmentManager.popBackStack()
    }

    override fun showPublished() {
        // Clears every back-stack entry first, so the confetti plays over the root screen.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        binding.confettiAnimation.visibility = View.VISIBLE
        binding.confettiAnimation.playAnimation()
    }

    companion object {
        @JvmStatic
        fun presenterOf(activity: MainActivity): MainPresenter = activity.presenter
    }
}
