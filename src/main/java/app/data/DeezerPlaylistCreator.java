/*
 * Given the reply for a created Deezer playlist, adds the stored song ids to it and then yields
 * the playlist id. apply emits the whole id list as one item and flatMaps it into the add-tracks
 * request. toList waits for that request to finish, and only then does the last step map to the id
 * held in the creation reply.
 */
package app.data;

import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Adds the songs to the created Deezer playlist and returns its ID.
 */
public final class DeezerPlaylistCreator<T, R> implements Function<T, R> {

  public final DeezerConverter source;
  public final List songIds;

  @Override
  public Object apply(Object o) {
    DeezerCreatePlaylistResult result = (DeezerCreatePlaylistResult) o;
    if (result == null) {
      Intrinsics.checkNotNullParameter(result, "deezerCreatePlaylistResult");
      throw null;
    } else {
      return Observable.just(this.songIds).flatMap(new DeezerAddTracksFunction(this, result))
          .toList()
          .flatMap(new DeezerPlaylistIdMapper(result));
    }
  }

  public DeezerPlaylistCreator(DeezerConverter source, List songIds) {
    this.source = source;
    this.songIds = songIds;
  }

}
