package app.data;

import e.y.c.i;

import m.d.j_2;
import m.d.x.g;

import java.util.List;

/**
 * Load the songs for all playlists and merge the data.
 */
public final class PlaylistsFlatMapper<T, R> implements g {

  public final CloudDataSource repository;

  @Override
  public Object a(Object o) {
    List playlists = (List) o;
    if (playlists == null) {
      i.a("playlists");
      throw null;
    } else {
      // Songs are loaded per playlist, collected into one list by f(), and then merged with the
      // playlist references.
      return j_2.a(playlists).c(new PlaylistIdMapper(this)).f().a(new PlaylistsSongsMerger(this, playlists));
    }
  }

  public PlaylistsFlatMapper(CloudDataSource repository) {
    this.repository = repository;
  }
}
