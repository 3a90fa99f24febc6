package app.data;

import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import e.y.c.i;

import m.d.p_2;
import m.d.x.g;

/**
 * Map the result from the Deezer API to a single, to handle
 * potential errors.
 */
public final class DeezerCreatePlaylistMapper<T, R> implements g {

  public static final DeezerCreatePlaylistMapper INSTANCE = new DeezerCreatePlaylistMapper<>();

  @Override
  public Object a(Object o) {
    DeezerCreatePlaylistResult result = (DeezerCreatePlaylistResult) o;
    if (result == null) {
      i.a("deezerCreatePlaylistResult");
      throw null;
    } else {
      // This defers the error check to DeezerCreatePlaylistSingle, so a failure arrives as a
      // stream error rather than a thrown exception.
      return p_2.a(new DeezerCreatePlaylistSingle(result));
    }
  }
}
