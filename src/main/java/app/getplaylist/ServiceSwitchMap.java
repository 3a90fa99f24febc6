/*
 * Lookup table from a MusicService ordinal to a case number, filled once when the class loads.
 */
package app.getplaylist;

import app.evtevan.service.MusicService;

public final class ServiceSwitchMap {
    public static final int[] MUSIC_SERVICE_CASES = new int[MusicService.values().length];

    static {
        // Only DEEZER and SPOTIFY get entries; any other ordinal keeps the default 0.
        MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
        MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
    }
}
