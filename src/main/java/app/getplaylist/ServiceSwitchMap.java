package app.getplaylist;

import app.evtevan.service.MusicService;

/**
 * Maps Service ordinals to switch case numbers. Any service not listed maps to 0.
 */
public final class ServiceSwitchMap {
    public static final int[] $SwitchMap$b$a$l$a_2 = new int[MusicService.values().length];

    static {
        $SwitchMap$b$a$l$a_2[MusicService.DEEZER.ordinal()] = 1;
        $SwitchMap$b$a$l$a_2[MusicService.SPOTIFY.ordinal()] = 2;
    }
}
