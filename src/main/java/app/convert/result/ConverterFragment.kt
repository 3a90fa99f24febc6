/*
 * Lets the user review a source playlist and export it to Deezer or Spotify. The fragment lists
 * the songs and records the chosen service as the selected state of its icon. On the convert click
 * it passes an ExportToServiceAction to the presenter's connectMusicService. The companion's
 * convertPlaylist builds the export chain for a destination inside the presenter's scope, runs it
 * in the background and hands the Playlist or the error to consumers on the main thread. The
 * loading methods only flip binding flags and enable or disable the root.
 */
package app.convert.result

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.evtevan.service.MusicService
import app.databinding2.ConvertBindingBase
import app.data.ChunkedSongsMapper
import app.data.CreatePlaylistMapper
import app.data.DeezerConverter
import app.data.PlaylistIdLookup
import app.data.PlaylistIdMapper2
import app.data.PlaylistRemoteSource
import app.data.SpotifyPlaylistRepository
import app.data.ThrowableWrapper
import app.data.TopFiftyTitles
import app.data.TopHundredTitles
import app.mvp.BaseFragment
import app.mvp.BasePresenter
import app.playlist.adapter.PlaylistSongsAdapter
import app.playlist.model.LocalSong
import app.match.result.SearchSongResult
import app.playlist.model.Playlist
import app.playlist.model.TrackInfo
import app.evtevan.R
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.InvalidClassException
import java.util.concurrent.Executors
import app.playlist.enable
import com.jakewharton.rxbinding3.view.clicks
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import unnamed.ExportToServiceAction

class ConverterFragment : BaseFragment<ConverterPresenter>(), ConvertResultView {

    var onSpotifyLoginNeeded: (() -> Unit)? = null
    var onDeezerLoginNeeded: (() -> Unit)? = null
    @JvmField
    var onPlaylistSelected: ((Playlist) -> Unit)? = null

    lateinit var binding: ConvertBindingBase
    /**
     * Java callers see this as a plain field. It is null from onDestroyView until the next
     * onViewCreated creates a new adapter.
     */
    @JvmField var songsAdapter: PlaylistSongsAdapter? = null
    private var viewCache: HashMap<Int, View>? = null


    override fun onDestroyView() {
        super.onDestroyView()
        songsAdapter = null
    }

    override fun createPresenter(): ConverterPresenter {
        return ConverterPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_converter, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        songsAdapter = PlaylistSongsAdapter(requireContext())
        binding.apply {
            adapter = songsAdapter
            recyclerView.itemAnimator = SlideInUpAnimator()
        }

        // Throws when the arguments are missing or lack the "playlist" key that newInstance
        // writes.
        val playlist =
                arguments?.getParcelable<Playlist>("playlist") ?: throw IllegalArgumentException(
                        "Must pass extra playlist"
                )

        binding.playlist = playlist.playlistInfo
        // The title binding gets the track count as text, so 42 tracks becomes "42".
        binding.title = playlist.playlistInfo.numberOfTracks.toString()
        binding.musicService = playlist.playlistInfo.musicService
        setSongs(playlist.playlistSongs.songs)

        // Deezer is checked before Spotify. Because highlightService deselects every other
        // ImageView in the icon's parent, normally at most one is selected. When none is selected,
        // only a message appears.
        val subscription = binding.btnConvert.clicks().subscribe {
            val songs = playlist.playlistSongs.songs
            val service = playlist.playlistInfo.musicService
            val title = playlist.playlistInfo.title
            when {
                binding.containerMusicServices.imgDeezer.isSelected -> presenter.connectMusicService(
                        MusicService.DEEZER,
                        ExportToServiceAction(0, this@ConverterFragment, songs, service, title)
                )
                binding.containerMusicServices.imgSpotify.isSelected -> presenter.connectMusicService(
                        MusicService.SPOTIFY,
                        ExportToServiceAction(1, this@ConverterFragment, songs, service, title)
                )
                else -> {
                    showMessage(getString(R.string.you_must_select_a_streaming_platform))
                }
            }
        }
        presenter.disposables.add(subscription)

        binding.containerMusicServices.imgDeezer.setOnClickListener {
            highlightService(binding.containerMusicServices.imgDeezer)
        }


        binding.containerMusicServices.imgSpotify.setOnClickListener {
            highlightService(binding.containerMusicServices.imgSpotify)
        }

    }

    /**
     * Does nothing once the view is destroyed, because songsAdapter is null then.
     */
    fun setSongs(playlistSongs: List<TrackInfo>) {
        songsAdapter?.setSongs(playlistSongs)
    }

    /**
     * Undoes showLoading: both flags off, the count back to zero and the root enabled again.
     */
    fun resetLoading() {
        binding.apply {
            showFoundOnly = false
            trackCount = 0
        }
        binding.root.enable(true)
    }

    fun showLoading() {
        binding.trackCount = 0
        binding.showFoundOnly = true
        binding.root.enable(false)
    }

    fun hideProgress() = hideLoading()

    /**
     * Unlike resetLoading, this also clears showNotFound, which convertPlaylist sets, and leaves
     * trackCount as it is.
     */
    fun hideLoading() {
        binding.showNotFound = false
        binding.showFoundOnly = false
        binding.root.enable(true)
    }

    /**
     * Example: Deezer is selected and Spotify is tapped. Deezer is tinted gray and deselected,
     * then Spotify's filter is cleared and it becomes selected.
     */
    fun highlightService(view: ImageView) {
        // The cast throws ClassCastException if the icon's parent is not a ConstraintLayout.
        val container: ConstraintLayout = view.parent as ConstraintLayout
        val childCount: Int = container.childCount
        for (i in 0 until childCount) {
            if (container.getChildAt(i) is ImageView) {
                val imageView: ImageView = container.getChildAt(i) as ImageView
                // Only icons that were selected get the opaque gray tint; an icon that was never
                // selected keeps its own colors.
                if (imageView.isSelected) {
                    imageView.setColorFilter(Color.argb(255, 120, 120, 120))
                    imageView.isSelected = false
                }
            }
        }
        // This runs after the loop, so tapping the icon that is already selected first grays and
        // deselects it, then restores and reselects it.
        view.clearColorFilter()
        view.isSelected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseViews()
    }

    override fun releaseViews() {
        viewCache?.clear()
    }

    companion object {
        fun newInstance(playlist: Playlist): ConverterFragment {
            val bundle = Bundle()
            bundle.putParcelable("playlist", playlist)
            val fragment = ConverterFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Static for Java callers. The body runs with the presenter as receiver, so view,
         * globalApi, sharedPrefs, checkInternetConnection and serviceDisposable all belong to the
         * presenter.
         */
        @JvmStatic
        fun convertPlaylist(
            fragment: ConverterFragment,
            playlistToSave: List<SearchSongResult>,
            title: String,
            destination: MusicService
        ) = with(fragment.presenter) {
            // Without a connection, nothing is shown and nothing starts.
            if (checkInternetConnection()) {
                // The loading state is set before the chain is built. hideLoading is the method
                // here that clears showNotFound and re-enables the root.
                view.binding.showNotFound = true
                view.binding.root.enable(false)
                val source = PlaylistRemoteSource(globalApi, sharedPrefs)
                // Each export gets its own single-thread scheduler for its requests, shut down when
                // the export ends
                val conversion: Single<Playlist> = when (destination) {
                    MusicService.DEEZER -> {
                        val deezerConverter = DeezerConverter(source.globalApi, source.sharedPrefs)
                        val executor = Executors.newSingleThreadExecutor()
                        val scheduler = Schedulers.from(executor)
                        // The list is mapped first. A flatMap built from the converter, title and
                        // per-export scheduler then yields a String, which the next flatMap turns
                        // into the resulting Playlist.
                        Single.just(playlistToSave)
                                .map(TopFiftyTitles.instance)
                                .flatMap(CreatePlaylistMapper<Any, Any>(deezerConverter, title, scheduler) as Function<Any, Single<String>>)
                                .flatMap(PlaylistIdLookup<Any, Any>(deezerConverter) as Function<String, Single<Playlist>>)
                                .doFinally { executor.shutdown() }
                    }
                    MusicService.SPOTIFY -> {
                        val repo = SpotifyPlaylistRepository(source.globalApi, source.sharedPrefs)
                        val executor = Executors.newSingleThreadExecutor()
                        val scheduler = Schedulers.from(executor)
                        // Same shape as the Deezer chain but with a different first mapping.
                        // Errors also pass through onErrorResumeNext with ThrowableWrapper before
                        // they reach the subscriber.
                        Single.just(playlistToSave)
                                .map(TopHundredTitles.instance)
                                .flatMap(ChunkedSongsMapper<Any, Any>(repo, title, scheduler) as Function<Any, Single<String>>)
                                .flatMap(PlaylistIdMapper2<Any, Any>(repo) as Function<String, Single<Playlist>>)
                                .onErrorResumeNext(ThrowableWrapper.instance as Function<Throwable, Single<Playlist>>)
                                .doFinally { executor.shutdown() }
                    }
                    else -> throw InvalidClassException("Invalid Music Service")
                }
                // subscribeOn(io) sets where the chain starts, and observeOn delivers results to
                // the two consumers on the main thread. The Disposable is stored in the
                // presenter's serviceDisposable, replacing any earlier one held there.
                serviceDisposable = conversion
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PlaylistLoadedConsumer(this), ConvertErrorConsumer(this))
            }
        }

        fun presenterOf(fragment: ConverterFragment) = fragment.presenter

        @JvmStatic fun getPresenter(fragment: ConverterFragment) = fragment.presenter

        fun highlightService(fragment: ConverterFragment, view: ImageView) = fragment.highlightService(view)
    }
}
