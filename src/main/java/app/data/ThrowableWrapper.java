package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.errors.AppException;

/**
 * Error mapper: HTTP errors become SpotifyException, any other throwable passes through unchanged.
 */
public final class ThrowableWrapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ThrowableWrapper instance = new ThrowableWrapper<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th == null) {
            Intrinsics.checkNotNullParameter(th, "throwable");
            throw null;
        }
        if (!(th instanceof retrofit2.HttpException)) {
            return io.reactivex.Single.error(th);
        }
        // The HTTP error's code field is what SpotifyException receives.
        AppException.SpotifyException spotifyException = new AppException.SpotifyException(((retrofit2.HttpException) th).code());
        return io.reactivex.Single.error(spotifyException);
    }
}
