package app.data;

import e.y.c.i;

import m.d.x.g;

public final class RetryOnceWithBackoffFunction<T, R> implements g {

  public static final RetryOnceWithBackoffFunction INSTANCE
      = new RetryOnceWithBackoffFunction<>();

  @Override
  public Object a(Object o) {
    m.d.g error = (m.d.g) o;
    if (error == null) {
      i.a("error");
      throw null;
    } else {
      // The call is identical to the other retry functions, with arguments 1 and 1L.
      return j.b.k.v.a(error, 1, 1L);
    }
  }
}
