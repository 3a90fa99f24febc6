package app.playlist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The songs of one playlist, stored as one document and handed between screens in a parcel.
 */
data class TrackList(var songs: List<LocalSong> = emptyList()) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Read back by createFromParcel with LocalSong.CREATOR; the two must stay paired.
        dest.writeTypedList(songs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackList> {
        override fun createFromParcel(parcelIn: Parcel): TrackList {
            // The list written is never null, so createTypedArrayList doesn't give null here.
            return TrackList(parcelIn.createTypedArrayList(LocalSong.CREATOR)!!)
        }

        override fun newArray(size: Int): Array<TrackList?> {
            return arrayOfNulls(size)
        }
    }
}
