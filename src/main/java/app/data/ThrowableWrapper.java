/*
 * Turns an error into a failed Single. A Retrofit HttpException becomes a SpotifyException
 * carrying the HTTP status code, such as 401 for an HttpException with that status. Any other
 * throwable passes through unchanged.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.errors.AppException;

public final class ThrowableWrapper<T, R> implements io.reactivex.functions.Function<T, R> {
    /**
     * The mapper keeps no state, so one shared instance serves every call.
     */
    public static final ThrowableWrapper instance = new ThrowableWrapper<>();

    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        if (throwable == null) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            throw null;
        }
        if (!(throwable instanceof retrofit2.HttpException)) {
            return io.reactivex.Single.error(throwable);
        }
        return io.reactivex.Single.error(new AppException.SpotifyException(((retrofit2.HttpException) throwable).code()));
    }
}
