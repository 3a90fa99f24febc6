package app.data;

import app.evtevan.errors.AppException;

/**
 * Error mapper: HTTP errors become SpotifyException, any other throwable passes through unchanged.
 */
public final class ThrowableWrapper<T, R> implements m.d.x.g {
    public static final ThrowableWrapper instance = new ThrowableWrapper<>();

    @Override
    public Object a(Object o) {
        Throwable th = (Throwable) o;
        if (th == null) {
            e.y.c.i.a("throwable");
            throw null;
        }
        if (!(th instanceof u.l_2)) {
            return m.d.p_2.a(th);
        }
        // The HTTP error's code field is what SpotifyException receives.
        AppException.SpotifyException spotifyException = new AppException.SpotifyException(((u.l_2) th).d);
        return m.d.p_2.a(spotifyException);
    }
}
