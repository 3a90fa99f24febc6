package app.di.module;

import a.i.a.v;

import r.y;

import u.f0;

public final class RetrofitProvider implements k.b.b_2 {
  public final NetworkModule module;
  
  public final n.a.a_2<y> okHttpClientProvider;
  
  public final n.a.a_2<v> moshiProvider;
  
  public RetrofitProvider(NetworkModule module, n.a.a_2<y> okHttpClientProvider, n.a.a_2<v> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }
  
  @Override
  public Object get() {
    // The client is fetched before the Moshi instance, and both come from their own providers.
    f0 retrofit = module.provideRetrofit(this.okHttpClientProvider.get(), this.moshiProvider.get());
    a.f.a.a.d.r.a_2.a(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
