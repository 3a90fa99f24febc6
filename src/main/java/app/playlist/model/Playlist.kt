/*
 * Bundles a playlist's descriptive info with its track list so the pair can travel through an
 * Android Parcel: writeToParcel writes the info and then the tracks, and CREATOR reads them back
 * in that same order.
 */
package app.playlist.model

import android.os.Parcel
import android.os.Parcelable

data class Playlist(
    val playlistInfo: PlaylistInfo2 = PlaylistInfo2(),
    val playlistSongs: TrackList = TrackList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The order matters because createFromParcel reads the info first; swapping these two
            // writes would misalign every value read afterwards.
            playlistInfo.writeToParcel(dest, 0)
            playlistSongs.writeToParcel(dest, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcelIn: Parcel): Playlist {
            return parcelIn.run {
                Playlist(
                    PlaylistInfo2.CREATOR.createFromParcel(this),
                    TrackList.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
