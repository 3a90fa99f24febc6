/*
 * Wraps a PlaylistInfo2 with its own favourites count and creation time, and exposes the wrapped
 * playlist's descriptive fields through the PlaylistInfo interface by delegating each getter.
 * favoritesCount and timestampCreate are held here, so the inner object's own values for those two
 * fields are not what this class reports. Parcelling writes the inner info, then the count, then a
 * presence flag with the optional timestamp, and CREATOR reads them in that same order.
 */
package app.playlist.model

import android.os.Parcel
import android.os.Parcelable
import app.evtevan.service.MusicService
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

data class PlaylistFavorite(
    val playlistInfo: PlaylistInfo2 = PlaylistInfo2(),
    override var favoritesCount: Int = 0,
    @ServerTimestamp override var timestampCreate: Timestamp? = null
) : PlaylistInfo, Parcelable {
    override val userId: String
        get() = playlistInfo.userId

    override val username: String
        get() = playlistInfo.username

    override val playlistId: String
        get() = playlistInfo.playlistId

    override val title: String
        get() = playlistInfo.title

    override val titleSplit: List<String>
        get() = playlistInfo.titleSplit

    override val link: String
        get() = playlistInfo.link

    override val description: String
        get() = playlistInfo.description

    override val duration: Int
        get() = playlistInfo.duration

    override val numberOfTracks: Int
        get() = playlistInfo.numberOfTracks

    override val pictureUrl: String
        get() = playlistInfo.pictureUrl

    override val originalCreatorName: String
        get() = playlistInfo.originalCreatorName

    override val musicService: MusicService
        get() = playlistInfo.musicService

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            playlistInfo.writeToParcel(dest, 0)
            writeInt(favoritesCount)
            // A leading int flag tells the reader whether a timestamp follows: 1 is followed by
            // the Timestamp's own parcel data, and 0 is followed by nothing.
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

    companion object CREATOR : Parcelable.Creator<PlaylistFavorite> {
        override fun createFromParcel(parcelIn: Parcel): PlaylistFavorite {
            return parcelIn.run {
                // The arguments are read in write order: the inner info, then the count, then the
                // flag. Any non-zero flag means a Timestamp follows.
                PlaylistFavorite(
                    PlaylistInfo2.CREATOR.createFromParcel(this@run),
                    this@run.readInt(),
                    if (this@run.readInt() != 0) {
                        Timestamp.CREATOR.createFromParcel(this@run)
                    } else null
                )
            }
        }

        override fun newArray(size: Int): Array<PlaylistFavorite?> {
            return arrayOfNulls(size)
        }
    }
}
