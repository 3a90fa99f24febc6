/*
 * Shows one playlist's details and keeps them live. The factory packs a PlaylistInfo2 and a
 * snapshot id into the fragment's arguments, and onViewCreated reads them back. It then points the
 * presenter's Firestore references at documents keyed by that id. Three Flowable sources built on
 * the presenter are merged into one state, with the first state due within 10 seconds. Results
 * reach PlaylistUiUpdater on the main thread, and errors go to ErrorHandler.
 */
package app.playlist.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.MainScreenBinding
import app.mvp.BaseFragment
import app.mvp.BasePresenter
import app.playlist.adapter.PlaylistSongsAdapter
import app.playlist.model.Playlist
import app.playlist.model.PlaylistInfo2
import app.evtevan.R
import app.evtevan.service.MusicService
import app.playlist.enable
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import java.util.concurrent.TimeUnit

class PlaylistDetailsFragment : BaseFragment<BasePresenter<*>>(), PlaylistContract {

    @JvmField var onConvert: ((Playlist) -> Unit)? = null
    @JvmField var onPlay: ((link: String?, service: MusicService?) -> Unit)? =
        null

    @JvmField var onDeleted: (() -> Unit)? = null
    override fun createPresenter(): BasePresenter<*> {
        return PlaylistDetailsPresenter(this)
    }

    @JvmField var adapter: PlaylistSongsAdapter? = null
    /**
     * Re-enables the root view with enable(true), undoing the enable(false) in showLoading.
     */
    fun hideLoading() {
        binding.showContent = false
        binding.root.enable(true)
    }


    fun showLoading() {
        binding.showContent = true
        binding.root.enable(false)
    }

    /**
     * The argument keys written by newInstance must match the ones onViewCreated reads, or the
     * view setup throws IllegalArgumentException.
     */
    public companion object PlaylistDetailsFactory {
        /**
         * The fragment's presenter as a PlaylistDetailsPresenter.
         */
        private fun presenterOf(fragment: PlaylistDetailsFragment): PlaylistDetailsPresenter {
            // The cast holds only because createPresenter returns a PlaylistDetailsPresenter; any
            // other presenter type would throw ClassCastException here.
            return fragment.presenter as PlaylistDetailsPresenter
        }

        fun newInstance(
            playlistInfo: PlaylistInfo2,
            playlistSnapshotId: String
        ): PlaylistDetailsFragment {
            val args = Bundle()
            args.putParcelable("playlistInfo", playlistInfo)
            args.putString("playlistSnapshotId", playlistSnapshotId)
            val fragment = PlaylistDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: MainScreenBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_playlist_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is built for each view, and onDestroy drops the reference.
        adapter = PlaylistSongsAdapter(context)
        binding.adapter = adapter
        binding.recyclerView.itemAnimator = SlideInUpAnimator().apply {
            changeDuration = 300
        }
        //retrieve arguments from extra
        val playlistInfo = arguments?.getParcelable<PlaylistInfo2>("playlistInfo")
            ?: throw IllegalArgumentException("Must pass extra playlistInfo")
        val playlistSnapshotId = arguments?.getString("playlistSnapshotId")
            ?: throw IllegalArgumentException("Must pass extra playlistSnapshotId")

        binding.showEmpty = false
        binding.viewModel =
            playlistInfo
        // An empty description string sets showError to true.
        binding.showError =
            playlistInfo.description.isEmpty()    //show error if no description is available
        binding.showSuccess = false

        // Loading is shown before any Firestore reference is set or any subscription is made.
        val presenter = presenterOf(this)
        (presenter.view as PlaylistDetailsFragment).showLoading()
        // All three references are assigned before the Flowable sources below are constructed from
        // this presenter.
        presenter.playlistRef = presenter.firestore.collection("playlists")
            .document(playlistSnapshotId)
        presenter.songsRef = presenter.firestore.collection("playlist_songs")
            .document(playlistSnapshotId)
        // Favorites live at favorites/{userId}/playlists_favorites/{playlistSnapshotId}, so the
        // user id from sharedPrefs is part of the path.
        presenter.favoritesRef = presenter
            .firestore.collection("favorites")
            .document(
                presenter.sharedPrefs.userId()
            )
            .collection("playlists_favorites")
            .document(playlistSnapshotId)

        presenter.apply {
            // combineLatest emits nothing until each of the three sources has emitted at least
            // once. After that, any new value is combined with the latest values of the other two
            // sources. LATEST keeps only the newest undelivered value per source. The resulting
            // disposable is stored on the presenter.
            disposable = Flowable.combineLatest(
                Flowable.create(PlaylistInfoSource(this), BackpressureStrategy.LATEST),
                Flowable.create(PlaylistSongsSource(this), BackpressureStrategy.LATEST),
                Flowable.create(FavoriteSource(this), BackpressureStrategy.LATEST),
                PlaylistStateCombiner.INSTANCE
            )
                //set timeout
                .timeout(Flowable.timer(10L, TimeUnit.SECONDS), UnitMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlaylistUiUpdater(this@apply), ErrorHandler(this@apply))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }
}
