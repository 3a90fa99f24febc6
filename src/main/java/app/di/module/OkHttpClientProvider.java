/*
 * Factory that asks NetworkModule for a new OkHttpClient on each get and rejects null;
 * AppComponent caches the result with SingleCheck.
 */
package app.di.module;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements dagger.internal.Factory {
  public final NetworkModule module;
  
  public OkHttpClientProvider(NetworkModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    OkHttpClient client = module.provideOkHttpClient();
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
