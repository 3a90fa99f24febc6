package app.di.module;

import r.y;

public final class OkHttpClientProvider implements k.b.b_2 {
  public final NetworkModule module;
  
  public OkHttpClientProvider(NetworkModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // Each call asks the module to build a new client, and a null client is rejected.
    y client = module.provideOkHttpClient();
    a.f.a.a.d.r.a_2.a(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
