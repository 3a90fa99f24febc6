/*
 * Shows one kind of playlist list, chosen by a PlaylistType ordinal in the arguments. It wires
 * scrolling, the add button, pull-to-refresh and the search box to listener classes and to
 * PlaylistsPresenter. The presenter creates the adapter and loads data into it with paging. The
 * adapter outlives view recreation and is released only in onDestroy, when the presenter's paging
 * state is also reset. Search mode hides the add button, disables refresh and shows a clear icon
 * in the search field.
 */
package app.playlist.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.PlaylistsBase
import app.mvp.BaseFragment
import app.playlist.model.PlaylistInfo2
import app.playlist.type.PlaylistType
import app.evtevan.R
import app.evtevan.ui.spans.ClearButtonTouchListener
import app.evtevan.ui.spans.SearchActionListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.plusAssign
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

class PlaylistsFragment : BaseFragment<PlaylistsPresenter>(), PlaylistLoadListener {

    companion object {

        private const val ARG_PLAYLIST_TYPE = "playlist_type_ordinal"

        fun newInstance(playlistType: PlaylistType) = PlaylistsFragment().apply {
            // Only the ordinal is stored, and it is read back with values()[ordinal], so the enum
            // order must not change between writing and reading.
            arguments = Bundle().apply { putInt(ARG_PLAYLIST_TYPE, playlistType.ordinal) }
        }

        private fun getPresenter(fragment: PlaylistsFragment) =
            fragment.presenter as PlaylistsPresenter

        @JvmStatic fun presenterOf(fragment: PlaylistsFragment) = getPresenter(fragment)

        /**
         * onAddPlaylist fires only when connected, so offline the add button does nothing.
         */
        @JvmStatic
        fun addPlaylistIfConnected(fragment: PlaylistsFragment) {
            if (getPresenter(fragment).checkInternetConnection()) {
                fragment.onAddPlaylist?.invoke()
            }
        }

        @JvmStatic
        fun reloadPlaylists(fragment: PlaylistsFragment, playlistType: PlaylistType) {
            // Order matters: search mode is left and the rows are cleared before the presenter
            // resets. The presenter then subscribes to the type, and pagination restarts, so new
            // pages do not mix with stale rows.
            fragment.apply {
                searching = false
                clearAdapter()

                getPresenter(fragment).apply {
                    reset()
                    subscribe(playlistType)
                    resetPagination()
                }
            }
        }
    }

    var onAddPlaylist: (() -> Unit)? = null
    var onItemClick: ((PlaylistInfo2, String) -> Unit)? = null
    lateinit var binding: PlaylistsBase
    var adapter: PlaylistAdapter? = null
    /**
     * This is the raw flag behind isInSearchMode and isSearching. It is a JvmField so Java callers
     * can read and write it directly.
     */
    @JvmField var searching = false
    /**
     * Setting this goes through setSearchMode, which only ever raises searching to true. Passing
     * false updates the UI but leaves the flag unchanged.
     */
    var isInSearchMode: Boolean
        get() = searching
        set(value) = setSearchMode(value)
    val isSearching get() = searching

    fun reloadPlaylists(playlistType: PlaylistType) = reloadPlaylists(this, playlistType)

    override fun createPresenter() = PlaylistsPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_playlists_main,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(arguments) {
            val playlistType = if (this != null) {
                // If the key is missing, getInt returns 0, which maps to the first PlaylistType.
                // Only a null arguments Bundle throws.
                val ordinal = arguments!!.getInt(ARG_PLAYLIST_TYPE)
                PlaylistType.values()[ordinal]
            } else {
                throw IllegalArgumentException("Must pass extra $ARG_PLAYLIST_TYPE")
            }

            val fab = binding.fabAddPlaylist
            // The scroll listener gets the add button so it can show or hide it while the list
            // scrolls.
            binding.recyclerView.addOnScrollListener(PlaylistScrollListener(this@PlaylistsFragment, fab))
            // Add-button clicks go to ViewStateConsumer. The subscription is added to the
            // presenter's disposables so it is released with them.
            val subscription = binding.fabAddPlaylist.clicks().subscribe(ViewStateConsumer(this@PlaylistsFragment))
            getPresenter(this@PlaylistsFragment).disposables += subscription

            binding.swipeRefresh.setOnRefreshListener(RefreshListener(this@PlaylistsFragment, playlistType))

            binding.editTxtSearch.apply {
                addTextChangedListener(SearchTextWatcher(this@PlaylistsFragment))
                onFocusChangeListener = SearchFocusListener(this@PlaylistsFragment, playlistType)
                setOnEditorActionListener(SearchActionListener(this))
                setOnTouchListener(ClearButtonTouchListener(this))
            }

            // This reapplies the stored search state to the new view, so a recreated view keeps
            // the add button, refresh and search icons consistent with searching.
            setSearchMode(searching)
            binding.playlistType = playlistType
            // The adapter survives view recreation, so only the first view creation builds it and
            // starts loading. Later views rebind the existing rows without fetching them again.
            if (adapter == null) {
                adapter = getPresenter(this@PlaylistsFragment).createAdapter(context, playlistType)
                getPresenter(this@PlaylistsFragment).apply {
                    subscribe(playlistType)
                    resetPagination()
                }
            }
            binding.adapter = adapter

            // New rows slide up, with each add animation lasting 300 ms.
            binding.recyclerView.itemAnimator = SlideInUpAnimator().apply { addDuration = 300 }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The paging state is cleared so that a later instance starts loading from the first page,
        // with no old cursor, end flag or busy flag.
        getPresenter(this).apply {
            lastDocument = null
            endReached = false
            loading = false
            searchDisposables.clear()
        }
        adapter = null
    }

    fun updateEmptyState() {
        // A missing adapter counts as zero items, so the empty state is shown.
        val itemCount = adapter?.itemCount ?: 0
        binding.empty = itemCount == 0
    }

    fun clearAdapter() {
        // The whole list is cleared and redrawn in one call, since the snapshots are removed all
        // at once.
        adapter?.apply {
            snapshots.clear()
            notifyDataSetChanged()
        }
    }

    fun setSearchMode(searchMode: Boolean) {
        if (searchMode) {
            // The flag is only raised here. reloadPlaylists is where it goes back to false.
            searching = true
        }

        // While searching, the add button is hidden and pull-to-refresh is disabled. The search
        // field shows a clear icon at its end, which is removed when search mode ends.
        setFabVisible(!searchMode)
        binding.swipeRefresh.isEnabled = !searchMode
        with(binding.editTxtSearch) {
            if (searchMode) {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_search, 0, R.drawable.ic_clear, 0
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_search, 0, 0, 0
                )
            }
        }
    }

    fun setFabVisible(visible: Boolean) {
        with(binding.fabAddPlaylist) {
            // show and hide animate the button instead of switching its visibility instantly.
            if (visible) show() else hide()
        }
    }

}
