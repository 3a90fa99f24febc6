package app.convert.result;

import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} constants to switch case indices.
 */
public final class ServiceSwitchMap {
    public static final int[] $SwitchMap$app$common$MusicService = new int[MusicService.values().length];

    static {
        $SwitchMap$app$common$MusicService[MusicService.DEEZER.ordinal()] = 1;
        $SwitchMap$app$common$MusicService[MusicService.SPOTIFY.ordinal()] = 2;
    }
}
