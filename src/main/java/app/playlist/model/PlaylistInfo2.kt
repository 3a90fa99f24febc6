/*
 * Holds the stored description of one playlist. Every constructor parameter has a default, so an
 * instance can be built with no arguments. It is also the Parcelable payload inside Playlist and
 * PlaylistFavorite. writeToParcel and CREATOR.createFromParcel must mirror each other field by
 * field, because a Parcel carries no field names, only a sequence of values.
 */
package app.playlist.model

import android.os.Parcel
import android.os.Parcelable
import app.evtevan.service.MusicService
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

data class PlaylistInfo2(
    override val userId: String = "",
    override val username: String = "",
    override val playlistId: String = "",
    override val title: String = "",
    override val titleSplit: List<String> = emptyList(),
    override val link: String = "",
    override val description: String = "",
    override val duration: Int = 0,
    override val numberOfTracks: Int = 0,
    override val pictureUrl: String = "",
    override val originalCreatorName: String = "",
    override val musicService: MusicService = MusicService.NONE,
    override var favoritesCount: Int = 0,
    @ServerTimestamp override var timestampCreate: Timestamp? = null
) : PlaylistInfo, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(userId)
            writeString(username)
            writeString(playlistId)
            writeString(title)
            // titleSplit is written as a string list, and the reader rebuilds it with
            // createStringArrayList at the same position.
            writeStringList(titleSplit)
            writeString(link)
            writeString(description)
            writeInt(duration)
            writeInt(numberOfTracks)
            writeString(pictureUrl)
            writeString(originalCreatorName)
            // The enum travels as its constant name and is restored with MusicService.valueOf,
            // which throws IllegalArgumentException if the reading code has no constant of that
            // name.
            writeString(musicService.name)
            writeInt(favoritesCount)
            // For example, a null timestamp adds just one int 0 after favoritesCount, while a set
            // one adds 1 followed by the Timestamp's data.
            if (timestampCreate != null) {
                writeInt(1)
                timestampCreate?.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The string form is labelled "PlaylistInfo" rather than with this class's name.
    override fun toString(): String {
        return "PlaylistInfo(userId=$userId, username=$username, playlistId=$playlistId, title=$title" +
                ", titleSplit=$titleSplit, link=$link, description=$description, duration=$duration" +
                ", numberOfTracks=$numberOfTracks, pictureUrl=$pictureUrl" +
                ", originalCreatorName=$originalCreatorName, musicService=$musicService" +
                ", favoritesCount=$favoritesCount, timestampCreate=$timestampCreate)"
    }

    companion object CREATOR : Parcelable.Creator<PlaylistInfo2> {
        override fun createFromParcel(parcel: Parcel): PlaylistInfo2 {
            return parcel.run {
                // The arguments are positional and follow the write order exactly: four strings,
                // the string list, two strings, two ints, two strings, the enum name, the count,
                // and then the timestamp flag.
                PlaylistInfo2(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    createStringArrayList(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    MusicService.valueOf(readString()),
                    readInt(),
                    if (this.readInt() != 0) {
                        Timestamp.CREATOR.createFromParcel(this)
                    } else null
                )
            }
        }

        override fun newArray(size: Int): Array<PlaylistInfo2?> {
            return arrayOfNulls(size)
        }
    }
}
