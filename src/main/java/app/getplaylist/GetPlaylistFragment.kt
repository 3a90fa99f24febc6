/*
 * Lets the user type or paste a playlist link, pick Deezer or Spotify by tapping an icon, and
 * hands the parsed ID to the presenter, which logs in if needed and fetches the playlist. The
 * chosen service is whichever icon highlightService last marked as selected. The host receives
 * results and login requests through the three callback properties. getPlaylistAction is read from
 * the arguments in onViewCreated, so the fragment must be created through newInstance. The
 * presenter brackets each request with showProgress and hideProgress.
 */
package app.getplaylist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.evtevan.R
import app.evtevan.service.MusicService
import app.databinding2.PlaylistLinkBinding
import app.mvp.BaseFragment
import app.playlist.model.Playlist
import com.jakewharton.rxbinding3.view.clicks
import app.playlist.enable

class GetPlaylistFragment : BaseFragment<GetPlaylistPresenter>(), PlaylistErrorListener {

    /**
     * The presenter calls this after a successful fetch, passing the playlist and
     * getPlaylistAction; if it is null, the result is dropped.
     */
    var onLinkSubmitted: ((playlist: Playlist, action: String) -> Unit)? = null

    /**
     * The presenter calls this when no Spotify tokens are stored, then waits for an
     * AuthenticateUserEvent before it fetches.
     */
    var onSpotifyNeedsLogin: (() -> Unit)? = null

    /**
     * The presenter calls this when the stored Deezer token is empty, then waits for the login
     * result the same way.
     */
    var onDeezerNeedsLogin: (() -> Unit)? = null

    private lateinit var binding: PlaylistLinkBinding
    /**
     * Set in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var getPlaylistAction: String

    override fun createPresenter()= GetPlaylistPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_playlist, container,
                false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument stops the fragment at once; newInstance always supplies the argument.
        getPlaylistAction = arguments?.getString("GET_PLAYLIST_ACTION") ?: throw IllegalArgumentException(
                "Must pass extra GET_PLAYLIST_ACTION")

        // These click subscriptions live in the presenter's CompositeDisposable, which the
        // presenter clears in its onDestroyView.
        presenter.subscriptions.add(binding.btnContinue.clicks().subscribe {
            val playlistId: String?
            val linkInput = binding.editTextPlaylistLink.text.toString().trim()
            var error: String? = null

            if (!linkInput.isEmpty()) {
                when {
                    // Deezer is checked first, but highlightService deselects the other icons, so
                    // at most one of the two is selected at a time.
                    binding.containerMusicServices.imgDeezer.isSelected -> {
                        playlistId = presenter.parseDeezerId(linkInput)

                        // A null ID means the parser rejected the input, for example a Spotify
                        // link with fewer than 22 characters after "playlist/".
                        if (playlistId != null)
                            // The fetch runs only once authentication succeeds: immediately if a
                            // token is stored, otherwise after the login event arrives.
                            presenter.authenticate(MusicService.DEEZER) {
                                presenter.fetchPlaylist(MusicService.DEEZER, playlistId)
                            }
                        else error = "Invalid playlist link"

                    }
                    binding.containerMusicServices.imgSpotify.isSelected -> {
                        playlistId = presenter.parseSpotifyId(linkInput)

                        if (playlistId != null)
                            presenter.authenticate(MusicService.SPOTIFY) {
                                presenter.fetchPlaylist(MusicService.SPOTIFY, playlistId)
                            }
                        else error = "Invalid playlist link"

                    }
                    else -> error = getString(R.string.you_must_select_a_streaming_platform)
                }

            } else error = "Field cannot be empty"
            // Show error if any
            error?.apply { showError(this) }
        })

        presenter.subscriptions.add(binding.btnPasteClipboard.clicks().subscribe {
            binding.btnPasteClipboard.playAnimation()
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

            clipboard?.primaryClip?.getItemAt(0)?.text?.let {
                if (!it.isEmpty()) {
                    binding.editTextPlaylistLink.setText(it)
                    // Moves the cursor to the end of the pasted text.
                    binding.editTextPlaylistLink.setSelection(it.length)
                } else return@subscribe
            } ?: return@subscribe

        })

        binding.btnPasteClipboard.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Rewinds the animation to its first frame, so the next tap plays it from the
                // start.
                binding.btnPasteClipboard.progress = 0f
            }
        })

        // Any other action string keeps the title set in the layout.
        val title =
                if (getPlaylistAction == "PLAYLIST_PUBLISH_ACTION")
                    R.string.title_share
                else if (getPlaylistAction == "PLAYLIST_CONVERT_ACTION")
                    R.string.title_convert
                else null
        if (title != null)
            binding.txtTitle.text = getString(title)

        binding.containerMusicServices.imgDeezer.setOnClickListener {
            highlightService(binding.containerMusicServices.imgDeezer)
        }

        binding.containerMusicServices.imgSpotify.setOnClickListener {
            highlightService(binding.containerMusicServices.imgSpotify)
        }
    }

    // Highlight the View, previously have deselected all siblings
    private fun highlightService(view: ImageView) {
        val container = view.parent as ConstraintLayout
        val childCount = container.childCount

        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            if (child is ImageView)
                // Only icons that were selected get the grey filter, so an icon never highlighted
                // keeps its original tint.
                if (child.isSelected) {
                    child.setColorFilter(Color.argb(255, 120, 120, 120))
                    child.isSelected = false
                }
        }

        // Clearing the filter shows the chosen icon in full colour.
        view.setColorFilter(null)
        view.isSelected = true
    }

    fun showError(message: String) = showMessage(message)

    fun hideProgress() {
        binding.setLinkVisible(false)
        binding.root.enable(true)
    }

    fun showProgress() {
        binding.setLinkVisible(true)
        binding.root.enable(false)
    }

    companion object Factory {
        fun newInstance(getPlaylistAction: String): GetPlaylistFragment {
            val fragment = GetPlaylistFragment()
            val arguments = Bundle()
            arguments.putString("GET_PLAYLIST_ACTION", getPlaylistAction)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Gives outside code access to the private highlightService, for example to preselect a
         * service.
         */
        fun selectService(fragment: GetPlaylistFragment, view: ImageView) = fragment.highlightService(view)
    }
}
