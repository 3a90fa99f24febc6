package app.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Load the songs for all playlists and merge the data.
 */
public final class PlaylistsFlatMapper<T, R> implements Function<T, R> {

  public final CloudDataSource repository;

  @Override
  public Object apply(Object o) {
    List playlists = (List) o;
    if (playlists == null) {
      Intrinsics.checkNotNullParameter(playlists, "playlists");
      throw null;
    } else {
      // Songs are loaded per playlist, collected into one list by toList(), and then merged with the
      // playlist references.
      return Observable.fromIterable(playlists).flatMapSingle(new PlaylistIdMapper(this)).toList().flatMap(new PlaylistsSongsMerger(this, playlists));
    }
  }

  public PlaylistsFlatMapper(CloudDataSource repository) {
    this.repository = repository;
  }
}
