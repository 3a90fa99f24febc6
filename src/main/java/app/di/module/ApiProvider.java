/*
 * Supplies MusicApi by passing the Retrofit from its provider to NetworkModule.provideApi, and
 * throws NullPointerException if the result is null.
 */
package app.di.module;

import app.evtevan.api.MusicApi;

import retrofit2.Retrofit;

public final class ApiProvider implements dagger.internal.Factory {
  public final NetworkModule module;
  
  public final javax.inject.Provider<Retrofit> retrofitProvider;
  
  public ApiProvider(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public Object get() {
    // Each call asks the retrofit provider, which is wrapped in DoubleCheck in AppComponent.
    MusicApi api = module.provideApi(this.retrofitProvider.get());
    // A null from the module fails here instead of reaching an injection site.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
