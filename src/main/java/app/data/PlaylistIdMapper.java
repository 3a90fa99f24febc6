package app.data;

import e.y.c.i;

import m.d.x.g;

/**
 * Loads the songs of the given playlist.
 */
public final class PlaylistIdMapper<T, R> implements g {

  public final PlaylistsFlatMapper parent;

  @Override
  public Object a(Object o) {
    a.f.c.p.i playlist = (a.f.c.p.i) o;
    if (playlist == null) {
      i.a("playlist");
      throw null;
    } else {
      // The parent's repository is used, so every playlist loads through the same source.
      CloudDataSource repository = this.parent.repository;
      String playlistId = playlist.b();
      // The id is null-checked before it goes into the query.
      i.a(playlistId, "playlist.id");
      return repository.loadPlaylistSongs(playlistId);
    }
  }

  public PlaylistIdMapper(PlaylistsFlatMapper parent) {
    this.parent = parent;
  }
}
