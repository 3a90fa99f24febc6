/*
 * A parcelable song whose own mutable fields back every TrackInfo getter, so reads return these
 * fields rather than the values passed to the superclass constructor. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: an int, five strings, then an int.
 */
package app.playlist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A song of a stored or loaded playlist. Its fields stand beside TrackInfo's, as in SearchSong, so
 * that a copy read back from a document or a parcel answers with its own values.
 */
data class LocalSong(
    @JvmField var ordinal: Int = 0,
    @JvmField var id: String = "",
    @JvmField var artistName: String = "",
    @JvmField var songName: String = "",
    @JvmField var albumName: String = "",
    @JvmField var coverUrl: String = "",
    @JvmField var duration: Int = 0
) : TrackInfo(ordinal, id, artistName, songName, albumName, coverUrl, duration, true), Parcelable {

    /**
     * Overriding each getter makes a later change to a field visible through TrackInfo's getters.
     */
    override fun getOrdinal(): Int = ordinal
    override fun getId(): String = id
    override fun getArtistName(): String = artistName
    override fun getSongName(): String = songName
    override fun getAlbumName(): String = albumName
    override fun getCoverUrl(): String = coverUrl
    override fun getDuration(): Int = duration

    /**
     * This order is the read order in createFromParcel; swapping two of the strings would silently
     * swap those fields on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(ordinal)
            writeString(id)
            writeString(artistName)
            writeString(songName)
            writeString(albumName)
            writeString(coverUrl)
            writeInt(duration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalSong> {
        override fun createFromParcel(parcelIn: Parcel): LocalSong {
            return parcelIn.run {
                // The non-null assertions throw if the parcel holds a null string; each field
                // written here is declared as a non-null String.
                LocalSong(readInt(), readString()!!, readString()!!, readString()!!, readString()!!, readString()!!, readInt())
            }
        }

        override fun newArray(size: Int): Array<LocalSong?> {
            return arrayOfNulls(size)
        }
    }
}
