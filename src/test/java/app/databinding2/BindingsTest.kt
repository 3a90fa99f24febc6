/*
 * Inflates the app's layouts through DataBindingUtil with a themed context. It checks that each
 * layout yields the expected generated binding class and can run its bindings, then checks a few
 * bound values. installPicasso runs before each test so that Picasso has its context.
 */
package app.databinding2

import app.installPicasso
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.evtevan.R
import app.playlist.model.PlaylistInfo2
import app.playlist.type.PlaylistType
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Wrapping the application in AppTheme lets the theme attributes used by the layouts resolve
     * during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /**
     * Inflates with no parent and without attaching. The caller chooses T, and a mismatch throws a
     * ClassCastException at the call site.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Before
    fun picasso() {
        installPicasso()
    }

    @Test
    fun everyLayoutInflatesIntoItsBindingAndBinds() {
        // Maps each layout to the exact class its binding must be; several binding names differ
        // from their layout names.
        val layouts = mapOf(
            R.layout.activity_auth to FrameBindingImpl::class, R.layout.activity_main to NavigationBindingImpl::class,
            R.layout.btn_convert to ConverterBindingImpl::class, R.layout.btn_favorite to ProgressBindingImpl::class,
            R.layout.btn_favorite_list to FavoriteCountBinding::class, R.layout.btn_play to ServiceItemBinding::class,
            R.layout.btn_settings to SettingItemBinding::class, R.layout.btn_time to TimestampBinding::class,
            R.layout.container_progress to ProgressBinding2::class, R.layout.dialog_legal_view to LegalBinding::class,
            R.layout.fragment_add_playlist_details to PlaylistDetailBinding2::class,
            R.layout.fragment_converter to ConvertBinding::class, R.layout.fragment_converter_finish to FragmentPlaylistBinding::class,
            R.layout.fragment_get_playlist to PlaylistLinkBindingImpl::class, R.layout.fragment_login to LoginBindingImpl::class,
            R.layout.fragment_main_auth to EmailEntryBindingImpl::class, R.layout.fragment_playlist_details to PlaylistDetailBinding::class,
            R.layout.fragment_playlists_main to PlaylistsBinding::class, R.layout.fragment_register to RegisterBinding::class,
            R.layout.fragment_settings to SettingsBinding::class, R.layout.item_license to InfoItemBinding::class,
            R.layout.item_playlist to SongItemBinding::class, R.layout.item_playlist_song to CoverBinding::class,
            R.layout.item_playlist_song_info to SongItemBinding2::class, R.layout.music_services to MusicServicesBinding::class,
            R.layout.title_settings to ItemTitleBinding::class
        )
        for ((layout, type) in layouts) {
            val binding = inflate<ViewDataBinding>(layout)
            // Compares exact classes, so a subclass or a different implementation for the same
            // layout fails.
            assertEquals(type, binding::class)
            (binding as? PlaylistsBase)?.setPlaylistType(PlaylistType.FAVORITES)
            binding.executePendingBindings()
        }
        val settings = inflate<SettingsBindingBase>(R.layout.fragment_settings).apply { executePendingBindings() }
        // The logout row comes from an included layout, and its text must be the logout title
        // string.
        assertEquals(context.getString(R.string.settings_setting_logout_title), settings.containerSettingLogout.btnText.text.toString())
    }

    @Test
    fun loadingFlagShowsAndHidesTheLoadingAnimation() {
        val binding = inflate<LoginBinding>(R.layout.fragment_login)
        binding.setLoading(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.loadingAnimation.visibility)
        binding.setLoading(false)
        binding.executePendingBindings()
        // A false flag hides the animation with GONE, not INVISIBLE, so it takes no space.
        assertEquals(View.GONE, binding.loadingAnimation.visibility)
    }

    @Test
    fun playlistTitleAndTrackCountAppear() {
        val binding = inflate<SongListBindingBase>(R.layout.fragment_converter_finish)
        binding.setPlaylist(PlaylistInfo2(title = "Road Trip", numberOfTracks = 12))
        binding.executePendingBindings()
        val texts = listOf(binding.titleText, binding.trackCountText).map(TextView::getText).map(CharSequence::toString)
        // The track count of 12 must appear as the plain text 12.
        assertEquals(listOf("Road Trip", "12"), texts)
    }
}
