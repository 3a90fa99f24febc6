/*
 * Three kinds of playlist list, each carrying a fixed int value from 0 to 2.
 */
package app.playlist.type;

public enum PlaylistType {

    PLAYLISTS(0),

    FAVORITES(1),

    MY_PLAYLISTS(2);

    public final int value;

    PlaylistType(int value) {
        this.value = value;
    }

}
