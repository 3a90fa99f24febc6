package app.data;

import app.evtevan.model.deezer.DeezerPlaylist;

import e.y.c.i;

import m.d.p_2;
import m.d.x.g;

/**
 * Map the result from the Deezer API to a single, to handle
 * potential errors.
 */
public final class DeezerPlaylistMapper<T, R> implements g {

  public static final DeezerPlaylistMapper INSTANCE = new DeezerPlaylistMapper<>();

  @Override
  public Object a(Object o) {
    DeezerPlaylist playlist = (DeezerPlaylist) o;
    if (playlist == null) {
      i.a("deezerPlaylist");
      throw null;
    } else {
      // Errors surface through DeezerPlaylistSingle rather than being thrown here.
      return p_2.a(new DeezerPlaylistSingle(playlist));
    }
  }

}
