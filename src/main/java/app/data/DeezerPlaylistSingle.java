/*
 * Emits a fetched Deezer playlist or fails with its error. At subscribe time, a playlist whose
 * error field is set ends the Single with a DeezerException built from that error's code;
 * otherwise the playlist itself is emitted. DeezerPlaylistMapper creates one of these for each
 * reply.
 */
package app.data;

import app.evtevan.errors.AppException;
import app.evtevan.model.deezer.DeezerPlaylist;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Returns the Deezer request's response as a single,
 * with error handling.
 */
public final class DeezerPlaylistSingle implements SingleOnSubscribe<DeezerPlaylist> {

  public final DeezerPlaylist playlist;

  @Override
  public final void subscribe(SingleEmitter<DeezerPlaylist> emitter) {
    if (emitter == null) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      throw null;
    } else {
      if (playlist.getError() != null) {
        emitter.onError(new AppException.DeezerException(playlist.getError().getCode()));
      } else {
        emitter.onSuccess(playlist);
      }
    }
  }

  public DeezerPlaylistSingle(DeezerPlaylist playlist) {
    this.playlist = playlist;
  }

}
