/*
 * Emits the Deezer playlist-creation reply or fails with it. On subscribe, a reply whose error
 * field is set ends the Single with a DeezerException carrying that error's code; otherwise the
 * same reply object is emitted unchanged. The reply is fixed at construction, so every
 * subscription gives the same outcome.
 */
package app.data;

import app.evtevan.errors.AppException;
import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Returns the Deezer response as a single, with error handling.
 */
public final class DeezerCreatePlaylistSingle implements SingleOnSubscribe<DeezerCreatePlaylistResult> {

  public final DeezerCreatePlaylistResult result;

  @Override
  public final void subscribe(SingleEmitter<DeezerCreatePlaylistResult> emitter) {
    if (emitter == null) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      throw null;
    } else {
      if (result.getError() != null) {
        emitter.onError(new AppException.DeezerException(result.getError().getCode()));
      } else {
        emitter.onSuccess(result);
      }
    }
  }

  public DeezerCreatePlaylistSingle(DeezerCreatePlaylistResult result) {
    this.result = result;
  }
}
