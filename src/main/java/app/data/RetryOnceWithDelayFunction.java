/*
 * Passes the error Flowable it is given to RetryAttemptKt.retryWithDelay and returns that result;
 * a null input fails the Kotlin null check first. It keeps no state, so the one INSTANCE serves
 * every caller.
 */
package app.data;

import app.playlist.sync.retry.RetryAttemptKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class RetryOnceWithDelayFunction<T, R> implements Function<T, R> {

  public static final RetryOnceWithDelayFunction INSTANCE = new RetryOnceWithDelayFunction<>();

  @Override
  public Object apply(Object o) {
    io.reactivex.Flowable error = (io.reactivex.Flowable) o;
    if (error == null) {
      Intrinsics.checkNotNullParameter(error, "error");
      throw null;
    } else {
      // This has the same body as RetryOnceFunction: retryWithDelay(error, 1, 1L).
      return RetryAttemptKt.retryWithDelay(error, 1, 1L);
    }
  }

}
