/*
 * Factory that takes the client and Moshi from their providers and passes them to
 * NetworkModule.provideRetrofit, rejecting a null result.
 */
package app.di.module;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements dagger.internal.Factory {
  public final NetworkModule module;
  
  public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
  
  public final javax.inject.Provider<Moshi> moshiProvider;
  
  public RetrofitProvider(NetworkModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }
  
  @Override
  public Object get() {
    // Both inputs come from caching providers, so any Retrofit built here shares the same client
    // and Moshi; the Retrofit itself is cached by DoubleCheck in AppComponent.
    Retrofit retrofit = module.provideRetrofit(this.okHttpClientProvider.get(), this.moshiProvider.get());
    dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
