package app.data;

import app.evtevan.errors.AppException;
import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import e.y.c.i;

import m.d.q_2;
import m.d.s_2;
import m.d.y.e.e.a_2.a_3;

/**
 * Returns the Deezer response as a single, with error handling.
 */
public final class DeezerCreatePlaylistSingle<T> implements s_2<DeezerCreatePlaylistResult> {

  public final DeezerCreatePlaylistResult result;

  @Override
  public final void a(q_2<DeezerCreatePlaylistResult> emitter) {
    if (emitter == null) {
      i.a("emitter");
      throw null;
    } else {
      // Any non-null error object fails the single with its code, even when other fields are
      // filled.
      if (result.getError() != null) {
        AppException.DeezerException exception
            = new AppException.DeezerException(result.getError().getCode());
        ((a_3) emitter).a((Throwable) exception);
      } else {
        ((a_3) emitter).a(result);
      }
    }
  }

  public DeezerCreatePlaylistSingle(DeezerCreatePlaylistResult result) {
    this.result = result;
  }
}
