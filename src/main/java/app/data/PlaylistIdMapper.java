/*
 * Loads the songs of one playlist document for PlaylistsFlatMapper, which calls it through
 * flatMapSingle once for each playlist. The document's id is the key for
 * CloudDataSource.loadPlaylistSongs. The repository is taken from the parent mapper, so every
 * playlist is read from the same data source.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

/**
 * Loads the songs of the given playlist.
 */
public final class PlaylistIdMapper<T, R> implements Function<T, R> {

  public final PlaylistsFlatMapper parent;

  @Override
  public Object apply(Object o) {
    com.google.firebase.firestore.DocumentSnapshot playlist = (com.google.firebase.firestore.DocumentSnapshot) o;
    if (playlist == null) {
      Intrinsics.checkNotNullParameter(playlist, "playlist");
      throw null;
    } else {
      CloudDataSource repository = this.parent.repository;
      String playlistId = playlist.getId();
      Intrinsics.checkNotNullExpressionValue(playlistId, "playlist.id");
      return repository.loadPlaylistSongs(playlistId);
    }
  }

  public PlaylistIdMapper(PlaylistsFlatMapper parent) {
    this.parent = parent;
  }
}
