package app.di.module;

import a.i.a.v;

public final class MoshiProvider implements k.b.b_2 {
  public final NetworkModule module;
  
  public MoshiProvider(NetworkModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // Each call builds a new Moshi unless the wrapping provider caches it.
    v moshi = module.provideMoshi();
    a.f.a.a.d.r.a_2.a(moshi, "Cannot return null from a non-@Nullable @Provides method");
    return moshi;
  }
}
