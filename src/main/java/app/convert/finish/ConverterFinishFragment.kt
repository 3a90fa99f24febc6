/*
 * Shows the finished result of a playlist conversion. The fragment reads the Playlist from its
 * arguments, fills a song list through PlaylistSongsAdapter and binds the playlist info. A play
 * button forwards the playlist's link and music service to whatever was set as
 * onConvertedListener. Create it through newInstance, because onViewCreated requires the
 * "playlist" argument.
 */
package app.convert.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.evtevan.service.MusicService
import app.databinding2.SongListBindingBase
import app.mvp.BaseFragment
import app.mvp.BasePresenter
import app.playlist.adapter.PlaylistSongsAdapter
import app.playlist.model.Playlist
import app.evtevan.R
import com.jakewharton.rxbinding3.view.clicks
import es.dmoral.toasty.Toasty

class ConverterFinishFragment : BaseFragment<ConvertFinishPresenter>(), ConvertFinishView {

    private lateinit var binding: SongListBindingBase
    private var songsAdapter: PlaylistSongsAdapter? = null
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Set by the host; while it is null, play clicks do nothing.
     */
    var onConvertedListener: ((String, MusicService) -> Unit)? = null


    override fun onDestroyView() {
        super.onDestroyView()
        // A new adapter is built in each onViewCreated, so this reference is dropped together with
        // the view.
        songsAdapter = null
    }

    override fun createPresenter(): ConvertFinishPresenter {
        return ConvertFinishPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_converter_finish, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.observeConversion()

        // Throws when the arguments are null or lack the "playlist" key that newInstance writes.
        val playlist =
                arguments?.getParcelable<Playlist>("playlist") ?: throw IllegalArgumentException(
                        "Must pass extra playlist"
                )

        songsAdapter = PlaylistSongsAdapter(requireContext())
        binding.adapter = songsAdapter
        binding.playlist = playlist.playlistInfo

        // Each click reads the playlist captured when the view was created, so the listener gets
        // the same link and service every time.
        val subscription = binding.containerPlay.btnPlay.clicks().subscribe {
            onConvertedListener?.invoke(
                playlist.playlistInfo.link,
                playlist.playlistInfo.musicService
            )
        }
        // The click subscription is kept in the presenter's disposables, not in the fragment.
        presenter.disposables.add(subscription)

        songsAdapter?.setSongs(playlist.playlistSongs.songs)
        // The toast is a short one and is shown every time the view is created, including
        // after recreation.
        Toasty.success(requireContext(), requireContext().getString(R.string.playlist_has_been_converted), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseViews()
    }

    override fun releaseViews() {
        viewCache?.clear()
    }

    companion object {
        fun newInstance(playlist: Playlist): ConverterFinishFragment {
            val bundle = Bundle()
            // This key must match the one onViewCreated reads.
            bundle.putParcelable("playlist", playlist)
            val fragment = ConverterFinishFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
