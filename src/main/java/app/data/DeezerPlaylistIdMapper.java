package app.data;

import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import e.y.c.i;

import m.d.p_2;
import m.d.x.g;

import java.util.List;

/**
 * Returns the Deezer playlist ID.
 */
public final class DeezerPlaylistIdMapper<T, R> implements g {

  public final DeezerCreatePlaylistResult result;

  @Override
  public Object a(Object o) {
    if ((List) o == null) {
      i.a("it");
      throw null;
    } else {
      // The incoming list is ignored apart from the null check; only the id of the created
      // playlist is emitted.
      return p_2.a(result.getId());
    }
  }

  public DeezerPlaylistIdMapper(DeezerCreatePlaylistResult result) {
    this.result = result;
  }
}
