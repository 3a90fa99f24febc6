package app.data;

import e.y.c.i;

import m.d.x.g;

public final class RetryOnceWithTimeoutFunction<T, R> implements g {

  public static final RetryOnceWithTimeoutFunction INSTANCE
      = new RetryOnceWithTimeoutFunction<>();

  @Override
  public Object a(Object o) {
    m.d.g error = (m.d.g) o;
    if (error == null) {
      i.a("error");
      throw null;
    } else {
      // It uses the same j.b.k.v.a(error, 1, 1L) call as the other retry functions.
      return j.b.k.v.a(error, 1, 1L);
    }
  }
}
