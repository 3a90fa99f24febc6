/*
 * Replaces whatever list reaches it with the id of the created Deezer playlist, wrapped in a
 * Single. The input is only checked for null, so an empty list from the add-tracks step still
 * yields the id.
 */
package app.data;

import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Returns the Deezer playlist ID.
 */
public final class DeezerPlaylistIdMapper<T, R> implements Function<T, R> {

  public final DeezerCreatePlaylistResult result;

  @Override
  public Object apply(Object o) {
    if (o == null) {
      Intrinsics.checkNotNullParameter(o, "it");
      throw null;
    } else {
      return Single.just(result.getId());
    }
  }

  public DeezerPlaylistIdMapper(DeezerCreatePlaylistResult result) {
    this.result = result;
  }
}
