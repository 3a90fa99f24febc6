package app.data;

import app.evtevan.model.deezer.DeezerPlaylist;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Map the result from the Deezer API to a single, to handle
 * potential errors.
 */
public final class DeezerPlaylistMapper<T, R> implements Function<T, R> {

  public static final DeezerPlaylistMapper INSTANCE = new DeezerPlaylistMapper<>();

  @Override
  public Object apply(Object o) {
    DeezerPlaylist playlist = (DeezerPlaylist) o;
    if (playlist == null) {
      Intrinsics.checkNotNullParameter(playlist, "deezerPlaylist");
      throw null;
    } else {
      // Errors surface through DeezerPlaylistSingle rather than being thrown here.
      return Single.create(new DeezerPlaylistSingle(playlist));
    }
  }

}
