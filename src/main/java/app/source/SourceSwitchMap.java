/*
 * Lookup tables indexed by enum ordinal that give listed constants case numbers for switch
 * statements. Constants not listed keep the array default of 0.
 */
package app.source;

import app.playlist.type.PlaylistType;
import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} and {@link PlaylistType} constants to switch case indices.
 */
public final class SourceSwitchMap {
    public static final int[] MUSIC_SERVICE_CASES = new int[MusicService.values().length];
    /**
     * Holds the same service mapping as MUSIC_SERVICE_CASES, in a separate array.
     */
    public static final int[] SECOND_MUSIC_SERVICE_CASES;
    public static final int[] PLAYLIST_TYPE_CASES;

    static {
        MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
        MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
        SECOND_MUSIC_SERVICE_CASES = new int[MusicService.values().length];
        SECOND_MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
        SECOND_MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
        // Playlist types get cases 1 to 3 in the order assigned below.
        PLAYLIST_TYPE_CASES = new int[PlaylistType.values().length];
        PLAYLIST_TYPE_CASES[PlaylistType.PLAYLISTS.ordinal()] = 1;
        PLAYLIST_TYPE_CASES[PlaylistType.FAVORITES.ordinal()] = 2;
        PLAYLIST_TYPE_CASES[PlaylistType.MY_PLAYLISTS.ordinal()] = 3;
    }
}
