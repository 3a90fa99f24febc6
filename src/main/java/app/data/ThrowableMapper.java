/*
 * Turns any error into a failed Single, and converts Retrofit HTTP errors into the app's
 * SpotifyException. It keeps no state and is shared as INSTANCE.
 */
package app.data;

import app.evtevan.errors.AppException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.HttpException;

public final class ThrowableMapper<T, R> implements Function<T, R> {

  public static final ThrowableMapper INSTANCE = new ThrowableMapper<>();

  @Override
  public Object apply(Object o) {
    Throwable throwable = (Throwable) o;
    if (throwable == null) {
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      throw null;
    } else {
      Throwable result;
      // Only HttpException errors become SpotifyException, built from their code; every other throwable
      // passes through unchanged.
      if (!(throwable instanceof HttpException)) {
        result = throwable;
      } else {
        // The HTTP status code is kept, so a 401 reply becomes SpotifyException(401).
        result = new AppException.SpotifyException(((HttpException) throwable).code());
      }

      return Single.error(result);
    }
  }
}
