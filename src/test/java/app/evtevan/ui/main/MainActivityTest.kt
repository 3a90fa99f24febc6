/*
 * Robolectric check that each tab of MainActivity puts the expected fragment in the frame
 * container. A FirebaseAuth user is created before the activity is built. Each tab view is then
 * clicked and the main looper idled so the fragment transaction runs, and the shown fragment is
 * turned into a label that is compared with the expected one.
 */
package app.evtevan.ui.main

import android.os.Looper
import android.view.View
import app.evtevan.R
import app.evtevan.ui.settings.SettingsFragment
import app.getplaylist.GetPlaylistFragment
import app.playlist.list.PlaylistsFragment
import app.playlist.type.PlaylistType
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachTabShowsItsScreen() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tabs@example.com", "secret1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Labels a playlist screen by its PlaylistType ordinal, the same number read back from the
        // playlist_type_ordinal argument below.
        val playlists = { type: PlaylistType -> "PlaylistsFragment ${type.ordinal}" }
        // A linked map keeps insertion order, so the tabs are clicked in the listed order and each
        // click moves away from the previous tab.
        val tabs = linkedMapOf(
            R.id.action_favorites to playlists(PlaylistType.FAVORITES),
            R.id.action_my_zone to playlists(PlaylistType.MY_PLAYLISTS),
            R.id.action_converter to "GetPlaylistFragment PLAYLIST_CONVERT_ACTION",
            R.id.action_settings to SettingsFragment::class.java.simpleName,
            R.id.action_explore to playlists(PlaylistType.PLAYLISTS)
        )
        for ((tab, screen) in tabs) {
            activity.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.frame)!!
            // PlaylistsFragment serves three tabs, so its ordinal tells them apart, and
            // GetPlaylistFragment is told by its GET_PLAYLIST_ACTION argument; any other fragment,
            // such as SettingsFragment, is told by class name alone.
            val detail = when (shown) {
                is PlaylistsFragment -> " " + shown.requireArguments().getInt("playlist_type_ordinal")
                is GetPlaylistFragment -> " " + shown.requireArguments().getString("GET_PLAYLIST_ACTION")
                else -> ""
            }
            assertEquals(screen, shown.javaClass.simpleName + detail)
        }
    }
}
