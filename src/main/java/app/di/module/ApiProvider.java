package app.di.module;

import app.evtevan.api.GlobalApi;

import u.f0;

public final class ApiProvider implements k.b.b_2 {
  public final NetworkModule module;
  
  public final n.a.a_2<f0> retrofitProvider;
  
  public ApiProvider(NetworkModule module, n.a.a_2<f0> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public Object get() {
    // Each call asks the retrofit provider, which is wrapped in k.b.d in AppComponent.
    GlobalApi api = module.provideApi(this.retrofitProvider.get());
    a.f.a.a.d.r.a_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
