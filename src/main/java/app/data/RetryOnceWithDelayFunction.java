package app.data;

import e.y.c.i;

import m.d.x.g;

public final class RetryOnceWithDelayFunction<T, R> implements g {

  public static final RetryOnceWithDelayFunction INSTANCE = new RetryOnceWithDelayFunction<>();

  @Override
  public Object a(Object o) {
    m.d.g error = (m.d.g) o;
    if (error == null) {
      i.a("error");
      throw null;
    } else {
      // This has the same body as RetryOnceFunction: j.b.k.v.a(error, 1, 1L).
      return j.b.k.v.a(error, 1, 1L);
    }
  }

}
