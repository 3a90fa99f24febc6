package app.data;

import e.y.c.i;

import m.d.x.g;

public final class RetryOnceFunction<T, R> implements g {

  public static final RetryOnceFunction INSTANCE = new RetryOnceFunction<>();

  @Override
  public Object a(Object o) {
    m.d.g error = (m.d.g) o;
    if (error == null) {
      i.a("error");
      throw null;
    } else {
      // This passes 1 and 1L to j.b.k.v.a for the error stream it receives.
      return j.b.k.v.a(error, 1, 1L);
    }
  }
}
