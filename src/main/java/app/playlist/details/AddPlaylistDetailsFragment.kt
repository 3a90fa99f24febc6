/*
 * Shows one playlist passed in through the fragment arguments, fills the song list adapter from
 * it, and sends share-button clicks to the presenter's savePlaylist. The presenter sets the
 * loading state directly on the binding before a save and calls hideLoading when the save ends. On
 * success it also calls onSuccess, which the host sets. The click subscription is handed to the
 * presenter so it ends when the presenter clears its disposables.
 */
package app.playlist.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.PlaylistDetailBindingBase
import app.mvp.BaseFragment
import app.playlist.adapter.PlaylistSongsAdapter
import app.playlist.model.Playlist
import app.evtevan.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.plusAssign
import app.playlist.enable

class AddPlaylistDetailsFragment : BaseFragment<AddPlaylistDetailsPresenter>(), ActionListener {

    companion object {

        private const val ARG_PLAYLIST = "playlist"

        /**
         * The playlist travels as a Parcelable under ARG_PLAYLIST, and onViewCreated throws if it
         * is absent.
         */
        fun newInstance(playlist: Playlist) = AddPlaylistDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PLAYLIST, playlist) }
        }
    }

    /**
     * Called by the presenter only after a save succeeds. If it is left null, a successful save
     * just hides the loading state.
     */
    var onSuccess: (() -> Unit)? = null
    lateinit var binding: PlaylistDetailBindingBase
    private var adapter: PlaylistSongsAdapter? = null

    override fun createPresenter() = AddPlaylistDetailsPresenter(this)

    /**
     * Undoes the presenter's loading state by clearing showSelection and re-enabling the whole
     * view tree. Both the success and the error path call it.
     */
    fun hideLoading() {
        binding.showSelection = false
        binding.root.enable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_playlist_details, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = PlaylistSongsAdapter(context)
        binding.adapter = adapter

        with(arguments) {
            val playlist = arguments?.getParcelable<Playlist>(ARG_PLAYLIST)
            if (playlist != null) {
                binding.playlist = playlist.playlistInfo
                // Actions are shown only when the description is empty. An empty description gives
                // true, and "Chill mix" gives false.
                binding.showActions = playlist.playlistInfo.description.isEmpty()

                val songs = playlist.playlistSongs.songs
                adapter?.setSongs(songs)

                // Adding the subscription to the presenter's disposables lets the presenter's
                // onDestroyView stop click delivery along with its other work.
                val subscription =
                    binding.btnShare.clicks().subscribe { savePlaylist(playlist) }
                (presenter as AddPlaylistDetailsPresenter).disposables += subscription
            } else {
                throw IllegalArgumentException("Must pass extra $ARG_PLAYLIST")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the adapter here means onViewCreated builds a fresh one the next time the view
        // is created.
        adapter = null
    }

    private fun savePlaylist(playlist: Playlist) =
        (presenter as AddPlaylistDetailsPresenter).savePlaylist(playlist)
}
