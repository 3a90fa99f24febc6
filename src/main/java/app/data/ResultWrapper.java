/*
 * Turns the text reply of a Deezer add-tracks request into an Observable through
 * ResponseErrorSingle. DeezerAddTracksFunction uses the shared INSTANCE for this step.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ResultWrapper<T, R> implements Function<T, R> {

  public static final ResultWrapper INSTANCE = new ResultWrapper<>();

  @Override
  public Object apply(Object o) {
    String result = (String) o;
    if (result == null) {
      Intrinsics.checkNotNullParameter(result, "result");
      throw null;
    } else {
      return Observable.create(new ResponseErrorSingle(result));
    }
  }
}
