package app.data;

import app.evtevan.errors.AppException;

import e.y.c.i;

import m.d.k_2;
import m.d.l_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Errors with a {@link AppException.DeezerException} if the Deezer
 * response contains "error".
 *
 * Otherwise, we consider the operation a success.
 */
public final class ResponseErrorSingle<T> implements l_2<String> {

  public final String result;

  @Override
  public final void a(k_2<String> emitter) {
    if (emitter == null) {
      i.a("emitter");
      throw null;
    } else {
      // This is a plain substring test, so any occurrence of "error" in the body counts as a
      // failure and maps to code 999.
      if (e.c0.n_2.a((CharSequence) result, (CharSequence) "error", false, 2)) {
        AppException.DeezerException deezerException = new AppException.DeezerException(999);
        ((m.d.y.e.d.e_2.a_2) emitter).a((Throwable) deezerException);
      } else {
        m.d.y.e.d.e_2.a_2 createEmitter = (m.d.y.e.d.e_2.a_2) emitter;
        // Completion is signalled only if the emitter is not already disposed, and it is disposed
        // afterwards even when completion throws.
        if (!createEmitter.a()) {
          try {
            createEmitter.d.a();
          } finally {
            m.d.y.a.c.a((AtomicReference) createEmitter);
          }
        }
      }
    }
  }

  public ResponseErrorSingle(String result) {
    this.result = result;
  }
}
