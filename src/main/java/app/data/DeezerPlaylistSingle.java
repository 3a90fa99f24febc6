package app.data;

import app.evtevan.errors.AppException;
import app.evtevan.model.deezer.DeezerPlaylist;

import e.y.c.i;

import m.d.q_2;
import m.d.s_2;
import m.d.y.e.e.a_2.a_3;

/**
 * Returns the Deezer request's response as a single,
 * with error handling.
 */
public final class DeezerPlaylistSingle<T> implements s_2<DeezerPlaylist> {

  public final DeezerPlaylist playlist;

  @Override
  public final void a(q_2<DeezerPlaylist> emitter) {
    if (emitter == null) {
      i.a("emitter");
      throw null;
    } else {
      // A non-null error fails with its code; otherwise the playlist is emitted.
      if (playlist.getError() != null) {
        AppException.DeezerException exception = new AppException.DeezerException(playlist.getError().getCode());
        ((a_3) emitter).a((Throwable) exception);
      } else {
        ((a_3) emitter).a(playlist);
      }
    }
  }

  public DeezerPlaylistSingle(DeezerPlaylist playlist) {
    this.playlist = playlist;
  }

}
