package app.convert.result;

import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} constants to switch case indices.
 */
public final class ServiceSwitchMap {
    public static final int[] MUSIC_SERVICE_CASES = new int[MusicService.values().length];

    static {
        MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
        MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
    }
}
