/*
 * Binds a list of TrackInfo into RecyclerView rows using the item_playlist_song data binding
 * layout. setSongs is the only way to change the list, and it reports the changed ranges to the
 * RecyclerView.
 */
package app.playlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CoverBindingBase
import app.playlist.model.TrackInfo
import app.evtevan.R

class PlaylistSongsAdapter(val context: Context) :
    RecyclerView.Adapter<PlaylistSongsAdapter.SongViewHolder>() {

    var songs: List<TrackInfo> = emptyList()
        private set

    fun setSongs(playlistSongs: List<TrackInfo>) {
        // Lists are compared by equality, so passing an equal list, even as a new instance, sends
        // no notification.
        if (songs != playlistSongs) {
            val oldSize = songs.size
            songs = playlistSongs
            if (oldSize == 0) {
                notifyItemRangeInserted(0, playlistSongs.size)
            } else {
                // When replacing a non-empty list the old range is removed and the new one inserted.
                notifyItemRangeRemoved(0, oldSize)
                // For example, with 3 old songs and 5 new ones, positions 0 to 2 are removed and
                // then 0 to 4 are inserted.
                notifyItemRangeInserted(0, playlistSongs.size)
            }
        }
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.binding.coverItem = songs[position]
        // Forces the binding to apply now, so the row shows its new song as soon as it is bound.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val binding: CoverBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_playlist_song,
            parent,
            false
        )
        return SongViewHolder(binding)
    }

    override fun getItemCount(): Int = songs.size

    inner class SongViewHolder(val binding: CoverBindingBase) : RecyclerView.ViewHolder(binding.root)
}
