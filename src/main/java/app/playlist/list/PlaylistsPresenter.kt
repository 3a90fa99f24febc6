/*
 * Keeps a paged, searchable playlist list in sync with Firestore. Emissions into
 * lastDocumentProcessor drive page queries, whose snapshots come back to handleSnapshot.
 * handleSnapshot advances the cursor, detects the end, and applies document changes to the
 * fragment's adapter. Search text goes through searchProcessor, and its results reach the same
 * adapter through DocumentChangesConsumer. Both subscriptions live in searchDisposables, so reset
 * tears them down and subscribe must run again to resume.
 */
package app.playlist.list

import android.content.Context
import app.data.PlaylistRepository
import app.mvp.BasePresenter
import app.playlist.type.PlaylistType
import app.prefs.SharedPrefs
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class PlaylistsPresenter(playlistsMainView: PlaylistLoadListener) :
    BasePresenter<PlaylistLoadListener>(playlistsMainView) {

    /**
     * This is the cursor for the next page: the last document of the most recent page that added
     * documents.
     */
    @JvmField var lastDocument: DocumentSnapshot? = null
    @JvmField var endReached: Boolean = false
    @JvmField var loading: Boolean = false
    @JvmField val disposables = CompositeDisposable()
    /**
     * Snapshots are wrapped in LastDocument because RxJava 2 rejects null emissions, and a null
     * cursor has to travel through this processor.
     */
    @JvmField val lastDocumentProcessor = PublishProcessor.create<LastDocument>()
    @JvmField val searchProcessor = PublishProcessor.create<String>()
    @JvmField val searchDisposables = CompositeDisposable()
    lateinit var sharedPrefs: SharedPrefs
    lateinit var firestore: FirebaseFirestore

    /**
     * Mirrors Firestore change types onto adapter.snapshots, notifying the adapter for each
     * single-row insert, change or removal.
     */
    fun processDocumentChanges(documentChanges: List<DocumentChange>) {
        for (change in documentChanges) {
            when (change.type) {
                DocumentChange.Type.ADDED -> (view as PlaylistsFragment).adapter?.let { adapter ->
                    var olderTimestamp: Timestamp? = null

                    // Each existing snapshot must carry timestampCreate, or the !! throws a
                    // NullPointerException.
                    change.document.getTimestamp("timestampCreate")?.let { timestamp ->
                        if (adapter.snapshots.any { snapshot ->
                                timestamp < snapshot.getTimestamp("timestampCreate")!!
                            }) {
                            olderTimestamp = timestamp
                        }
                    }

                    // If the new document is older than some listed one, it is appended; otherwise
                    // it goes to the top. For example, with listed timestamps [5, 3], a new 1 is
                    // appended at the end and a new 9 is inserted at index 0.
                    olderTimestamp?.let {
                        adapter.snapshots.add(change.document)
                        adapter.notifyItemRangeInserted(adapter.snapshots.size - 1, 1)
                    } ?: run {
                        adapter.snapshots.add(0, change.document)
                        adapter.notifyItemRangeInserted(0, 1)
                    }
                }
                // Every row whose id matches is replaced, and the change object is passed as the
                // notify payload.
                DocumentChange.Type.MODIFIED -> (view as PlaylistsFragment).adapter?.let { adapter ->
                    for ((index, snapshot) in adapter.snapshots.withIndex()) {
                        if (change.document.id == snapshot.id) {
                            adapter.snapshots[index] = change.document
                            adapter.notifyItemRangeChanged(index, 1, change)
                        }
                    }
                }
                // Only the first matching row is removed, and an id that is not found (index -1)
                // is ignored.
                DocumentChange.Type.REMOVED -> (view as PlaylistsFragment).adapter?.let { adapter ->
                    adapter.snapshots.withIndex().indexOfFirst { (_, snapshot) ->
                        change.document.id == snapshot.id
                    }.let { index ->
                        if (index != -1) {
                            adapter.snapshots.removeAt(index)
                            adapter.notifyItemRangeRemoved(index, 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing searchDisposables stops both the paging and search streams, not just search.
     */
    fun reset() {
        lastDocument = null
        endReached = false
        loading = false
        searchDisposables.clear()
    }

    fun resetPagination() {
        // Emits a null cursor into the paging stream.
        lastDocumentProcessor.onNext(LastDocument(null))
    }

    fun subscribe(playlistType: PlaylistType) {
        val repository = PlaylistRepository(firestore, sharedPrefs)

        //paging
        val loadDisposable = lastDocumentProcessor
            .onBackpressureDrop()
            .doOnNext(PagingFlagConsumer(this))
            .flatMap(
                LastDocumentQueryFunction(
                    repository, playlistType
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QuerySnapshotConsumer(this), LoadErrorConsumer(this))
        searchDisposables.add(loadDisposable)


        //search
        val searchDisposable = searchProcessor
            .onBackpressureDrop()
            .distinctUntilChanged()
            .filter(NonEmptyPredicate.INSTANCE)
            .doOnNext(SearchRefreshConsumer(this))
            .debounce(500L, TimeUnit.MILLISECONDS)
            .switchMapSingle(
                SearchFunction(
                    this,
                    repository, playlistType
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DocumentChangesConsumer(this), RefreshErrorConsumer(this))
        searchDisposables.add(searchDisposable)
    }

    fun handleSnapshot(querySnapshot: QuerySnapshot) {
        // An empty snapshot with no changes marks the end. An empty snapshot that still carries
        // changes, such as removals, is processed normally.
        if (querySnapshot.isEmpty && querySnapshot.documentChanges.isEmpty()) {
            endReached = true
        } else {
            if (querySnapshot.documentChanges.any { it.type == DocumentChange.Type.ADDED }) {
                lastDocument = querySnapshot.documents[querySnapshot.size() - 1]
                // A page shorter than 20 ends paging; for example, 12 added documents set
                // endReached. The cursor moves only when a snapshot contains an ADDED change.
                if (querySnapshot.size() < 20L) {
                    endReached = true
                }
            }

            processDocumentChanges(querySnapshot.documentChanges)
        }
        (view as PlaylistsFragment).updateEmptyState()
    }

    override fun onDestroyView() {
        disposables.clear()
    }

    internal fun createAdapter(
        context: Context,
        playlistType: PlaylistType
    ): PlaylistAdapter {
        return PlaylistAdapter(
            context,
            playlistType.value,
            clickListener = { playlist, playlistSnapshotId ->
                if (checkInternetConnection()) {
                    (view as PlaylistsFragment).onItemClick?.invoke(
                        playlist,
                        playlistSnapshotId
                    )
                }
            })
    }

    data class LastDocument(val documentSnapshot: DocumentSnapshot?)

    companion object {
        @JvmStatic
        @JvmName("showLoading")
        internal fun showLoading(presenter: PlaylistsPresenter) {
            (presenter.view as PlaylistsFragment).binding.loading = true
        }

        /**
         * Unlike showLoading, this also clears the presenter's loading flag.
         */
        @JvmStatic
        @JvmName("hideLoading")
        internal fun hideLoading(presenter: PlaylistsPresenter) {
            (presenter.view as PlaylistsFragment).binding.loading = false
            presenter.loading = false
        }
    }
}
