package app.data;

import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import e.y.c.i;

import m.d.j_2;
import m.d.x.g;

import java.util.List;

/**
 * Adds the songs to the created Deezer playlist and returns its ID.
 */
public final class DeezerPlaylistCreator<T, R> implements g {

  public final DeezerDataSource source;
  public final List songIds;

  @Override
  public Object a(Object o) {
    DeezerCreatePlaylistResult result = (DeezerCreatePlaylistResult) o;
    if (result == null) {
      i.a("deezerCreatePlaylistResult");
      throw null;
    } else {
      // The song ids go in as one list, and the id is returned only after the add-tracks step
      // finishes.
      return j_2.a(this.songIds).a(new DeezerAddTracksFunction(this, result))
          .f()
          .a(new DeezerPlaylistIdMapper(result));
    }
  }

  public DeezerPlaylistCreator(DeezerDataSource source, List songIds) {
    this.source = source;
    this.songIds = songIds;
  }

}
