/*
 * A RecyclerView adapter over Firestore DocumentSnapshots that shows each snapshot as a
 * PlaylistInfo2 row. Every row uses the single view type given at construction. That type picks
 * one of three holder classes, and all three inflate the same item layout and binding. Clicking a
 * row passes the mapped object and the snapshot's document ID to clickListener. Callers fill and
 * clear snapshots directly and must notify the adapter themselves.
 */
package app.playlist.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SongItemBindingBase
import app.playlist.model.PlaylistInfo
import app.playlist.model.PlaylistInfo2
import app.playlist.type.PlaylistType
import app.evtevan.R
import com.google.firebase.firestore.DocumentSnapshot
import java.io.InvalidClassException

class PlaylistAdapter(
    private val context: Context,
    private val viewType: Int,
    private val clickListener: (playlist: PlaylistInfo2, playlistId:String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only data store: the item count is its size, and a position indexes straight
     * into it. The owners mutate it, for example the fragment's clearAdapter, and then notify.
     */
    val snapshots = arrayListOf<DocumentSnapshot>()

    /**
     * The three holder branches bind the same way. Each maps the snapshot at the position and sets
     * it as feedItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, positionInRecyclerView: Int) {
        when (holder) {
            is PlaylistViewHolder -> {
                val documentSnapshot = snapshots[positionInRecyclerView]
                val playlist = documentSnapshot.toObject(PlaylistInfo2::class.java)

                holder.binding.apply {
                    feedItem = playlist
                    // Executing the pending bindings right away updates the row within this bind
                    // pass instead of a later frame, which keeps recycled rows from briefly
                    // showing old data.
                    executePendingBindings()

                    // A new listener is set on every bind and replaces the previous one. It
                    // captures this position's object and document ID, so a recycled view never
                    // reports its old row.
                    root.setOnClickListener { clickListener.invoke(playlist, documentSnapshot.id) }
                }
            }
            is FavoritesViewHolder -> {
                val documentSnapshot = snapshots[positionInRecyclerView]
                val playlist = documentSnapshot.toObject(PlaylistInfo2::class.java)

                holder.binding.apply {
                    feedItem = playlist
                    executePendingBindings()

                    root.setOnClickListener { clickListener.invoke(playlist, documentSnapshot.id) }
                }
            }
            is MyPlaylistsViewHolder -> {
                val documentSnapshot = snapshots[positionInRecyclerView]
                val playlist = documentSnapshot.toObject(PlaylistInfo2::class.java)

                holder.binding.apply {
                    feedItem = playlist
                    executePendingBindings()

                    root.setOnClickListener { clickListener.invoke(playlist, documentSnapshot.id) }
                }
            }
            else -> throw InvalidClassException("Invalid recycler view holder")
        }
    }

    /**
     * The viewType is matched against PlaylistType values. For example, a value equal to
     * PlaylistType.FAVORITES.value yields a FavoritesViewHolder, and any unmatched value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(context).run {
            when (viewType) {
                PlaylistType.PLAYLISTS.value ->
                    PlaylistViewHolder(DataBindingUtil.inflate(this, R.layout.item_playlist, parent, false))
                PlaylistType.FAVORITES.value ->
                    FavoritesViewHolder(DataBindingUtil.inflate(this, R.layout.item_playlist, parent, false))
                PlaylistType.MY_PLAYLISTS.value ->
                    MyPlaylistsViewHolder(DataBindingUtil.inflate(this, R.layout.item_playlist, parent, false))
                else -> throw InvalidClassException("Invalid recycler view holder type")
            }
        }

    override fun getItemCount() = snapshots.size

    /**
     * Every position gets the same type, so one adapter never mixes holder classes. The
     * constructor's viewType must equal one of the three PlaylistType values, or creating a holder
     * throws.
     */
    override fun getItemViewType(position: Int) = viewType

    inner class PlaylistViewHolder(val binding: SongItemBindingBase) : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * The getter reads the adapter's listener each time instead of storing a copy. The same
         * holds for the two classes below.
         */
        val clickListener: (PlaylistInfo2, String) -> Unit get() = this@PlaylistAdapter.clickListener
    }

    inner class FavoritesViewHolder(val binding: SongItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)
    {
        val clickListener: (PlaylistInfo2, String) -> Unit get() = this@PlaylistAdapter.clickListener
    }

    inner class MyPlaylistsViewHolder(val binding: SongItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)
    {
        val clickListener: (PlaylistInfo2, String) -> Unit get() = this@PlaylistAdapter.clickListener
    }
}
