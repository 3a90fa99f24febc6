package app.data;

import e.y.c.i;

import m.d.j_2;
import m.d.x.g;

public final class ResultWrapper<T, R> implements g {

  public static final ResultWrapper INSTANCE = new ResultWrapper<>();

  @Override
  public Object a(Object o) {
    String result = (String) o;
    if (result == null) {
      i.a("result");
      throw null;
    } else {
      // Any response text is wrapped so that ResponseErrorSingle decides success or failure.
      return j_2.a(new ResponseErrorSingle(result));
    }
  }
}
