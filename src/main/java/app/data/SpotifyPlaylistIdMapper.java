/*
 * Maps any non-null input to the id of the created Spotify playlist, wrapped in a Single. The
 * input itself is never read, so its only role is to let this step run after an earlier one.
 */
package app.data;

import app.evtevan.model.spotify.SpotifyCreatePlaylistResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Returns the Spotify playlist ID.
 */
public final class SpotifyPlaylistIdMapper<T, R> implements Function<T, R> {

  public final SpotifyCreatePlaylistResult result;

  @Override
  public Object apply(Object o) {
    if (o == null) {
      Intrinsics.checkNotNullParameter(o, "it");
      throw null;
    } else {
      return Single.just(result.getId());
    }
  }

  public SpotifyPlaylistIdMapper(SpotifyCreatePlaylistResult result) {
    this.result = result;
  }
}
