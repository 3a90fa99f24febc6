package app.data;

import app.evtevan.errors.AppException;

import e.y.c.i;

import m.d.p_2;
import m.d.x.g;

import u.l_2;

public final class ThrowableMapper<T, R> implements g {

  public static final ThrowableMapper INSTANCE = new ThrowableMapper<>();

  @Override
  public Object a(Object o) {
    Throwable throwable = (Throwable) o;
    if (throwable == null) {
      i.a("throwable");
      throw null;
    } else {
      Throwable result;
      // Only l_2 errors become SpotifyException, built from their d value; every other throwable
      // passes through unchanged.
      if (!(throwable instanceof l_2)) {
        result = throwable;
      } else {
        AppException.SpotifyException mapped
            = new AppException.SpotifyException(((l_2) throwable).d);
        result = mapped;
      }

      // Either way the result is an error emission, never a value.
      return p_2.a(result);
    }
  }
}
