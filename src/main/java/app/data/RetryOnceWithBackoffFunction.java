/*
 * A stateless function, shared through INSTANCE, that hands the error Flowable it receives to
 * retryWithDelay with 1 and 1L. It returns whatever that helper builds.
 */
package app.data;

import app.playlist.sync.retry.RetryAttemptKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class RetryOnceWithBackoffFunction<T, R> implements Function<T, R> {

  public static final RetryOnceWithBackoffFunction INSTANCE
      = new RetryOnceWithBackoffFunction<>();

  @Override
  public Object apply(Object o) {
    io.reactivex.Flowable error = (io.reactivex.Flowable) o;
    if (error == null) {
      Intrinsics.checkNotNullParameter(error, "error");
      throw null;
    } else {
      return RetryAttemptKt.retryWithDelay(error, 1, 1L);
    }
  }
}
