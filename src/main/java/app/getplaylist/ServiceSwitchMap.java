package app.getplaylist;

import app.core.config.Service;

/**
 * Maps Service ordinals to switch case numbers. Any service not listed maps to 0.
 */
public final class ServiceSwitchMap {
    public static final int[] $SwitchMap$b$a$l$a_2 = new int[Service.values().length];

    static {
        $SwitchMap$b$a$l$a_2[Service.DEEZER.ordinal()] = 1;
        $SwitchMap$b$a$l$a_2[Service.SPOTIFY.ordinal()] = 2;
    }
}
