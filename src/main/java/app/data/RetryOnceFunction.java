/*
 * A stateless function, shared through INSTANCE, whose whole result comes from
 * RetryAttemptKt.retryWithDelay. Before delegating, it only checks that the error Flowable is not
 * null.
 */
package app.data;

import app.playlist.sync.retry.RetryAttemptKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class RetryOnceFunction<T, R> implements Function<T, R> {

  public static final RetryOnceFunction INSTANCE = new RetryOnceFunction<>();

  @Override
  public Object apply(Object o) {
    io.reactivex.Flowable error = (io.reactivex.Flowable) o;
    if (error == null) {
      Intrinsics.checkNotNullParameter(error, "error");
      throw null;
    } else {
      // This passes 1 and 1L to retryWithDelay for the error stream it receives.
      return RetryAttemptKt.retryWithDelay(error, 1, 1L);
    }
  }
}
