/*
 * Delegates the error Flowable it receives to RetryAttemptKt.retryWithDelay after a null check and
 * returns the result unchanged. It has no fields, so the shared INSTANCE holds nothing between
 * calls and one object is reused for every stream.
 */
package app.data;

import app.playlist.sync.retry.RetryAttemptKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class RetryOnceWithTimeoutFunction<T, R> implements Function<T, R> {

  public static final RetryOnceWithTimeoutFunction INSTANCE
      = new RetryOnceWithTimeoutFunction<>();

  @Override
  public Object apply(Object o) {
    io.reactivex.Flowable error = (io.reactivex.Flowable) o;
    if (error == null) {
      Intrinsics.checkNotNullParameter(error, "error");
      throw null;
    } else {
      // It uses the same retryWithDelay(error, 1, 1L) call as the other retry functions.
      return RetryAttemptKt.retryWithDelay(error, 1, 1L);
    }
  }
}
