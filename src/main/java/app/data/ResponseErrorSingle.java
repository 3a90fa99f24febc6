package app.data;

import app.evtevan.errors.AppException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Errors with a {@link AppException.DeezerException} if the Deezer
 * response contains "error".
 *
 * Otherwise, we consider the operation a success.
 */
public final class ResponseErrorSingle implements ObservableOnSubscribe<String> {

  public final String result;

  @Override
  public final void subscribe(ObservableEmitter<String> emitter) {
    if (emitter == null) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      throw null;
    } else {
      // This is a plain substring test, so any occurrence of "error" in the body counts as a
      // failure and maps to code 999.
      if (kotlin.text.StringsKt.contains(result, "error", false)) {
        emitter.onError(new AppException.DeezerException(999));
      } else {
        // Completion is signalled only if the emitter is not already disposed, and it is disposed
        // afterwards even when completion throws.
        emitter.onComplete();
      }
    }
  }

  public ResponseErrorSingle(String result) {
    this.result = result;
  }
}
