/*
 * Turns the Deezer playlist-creation reply into a Single so that an error carried inside a
 * successful HTTP reply becomes a stream error. Each apply wraps the reply in a new
 * DeezerCreatePlaylistSingle, which decides at subscribe time whether to emit the reply or fail.
 */
package app.data;

import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Map the result from the Deezer API to a single, to handle
 * potential errors.
 */
public final class DeezerCreatePlaylistMapper<T, R> implements Function<T, R> {

  public static final DeezerCreatePlaylistMapper INSTANCE = new DeezerCreatePlaylistMapper<>();

  @Override
  public Object apply(Object o) {
    DeezerCreatePlaylistResult result = (DeezerCreatePlaylistResult) o;
    if (result == null) {
      Intrinsics.checkNotNullParameter(result, "deezerCreatePlaylistResult");
      throw null;
    } else {
      return Single.create(new DeezerCreatePlaylistSingle(result));
    }
  }
}
