package app.playlist.model

import app.evtevan.service.MusicService
import com.google.firebase.Timestamp

/**
 * PlaylistInfo's members as Kotlin properties, so that the Kotlin models can implement that Java
 * interface with properties.
 */
interface PlaylistInfoProperties {
    val playlistId: String
    val username: String
    val originalCreatorName: String
    val userId: String
    val pictureUrl: String
    val title: String
    val titleSplit: List<String>
    val link: String
    val description: String
    val duration: Int
    val numberOfTracks: Int
    /**
     * The two writable members; timestampCreate may be null.
     */
    var favoritesCount: Int
    var timestampCreate: Timestamp?
    val musicService: MusicService
}
