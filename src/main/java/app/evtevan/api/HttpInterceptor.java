package app.evtevan.api;

import e.y.c.i;

import r.f0;
import r.l0.f.f;
import r.v;

public final class HttpInterceptor implements v {

  @Override
  public f0 a(v.a_2 chain) {
    // A null chain fails fast through the null check instead of reaching the cast.
    if (chain == null) {
      i.a("chain");
      throw null;
    } else {
      f realChain = (f) chain;
      // The request is passed on unchanged, so this interceptor adds nothing to the call.
      f0 response = realChain.a(realChain.f);
      i.a(response, "chain.proceed(originalRequest)");
      return response;
    }
  }
}
