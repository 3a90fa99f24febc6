package app.getplaylist;

import app.evtevan.service.MusicService;

/**
 * Maps Service ordinals to switch case numbers. Any service not listed maps to 0.
 */
public final class ServiceSwitchMap {
    public static final int[] $SwitchMap$app$evtevan$service$MusicService = new int[MusicService.values().length];

    static {
        $SwitchMap$app$evtevan$service$MusicService[MusicService.DEEZER.ordinal()] = 1;
        $SwitchMap$app$evtevan$service$MusicService[MusicService.SPOTIFY.ordinal()] = 2;
    }
}
