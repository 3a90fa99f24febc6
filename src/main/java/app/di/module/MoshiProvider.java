/*
 * Factory that builds a Moshi through NetworkModule.provideMoshi on each get and rejects null;
 * SingleCheck in AppComponent keeps the first one.
 */
package app.di.module;

import com.squareup.moshi.Moshi;

public final class MoshiProvider implements dagger.internal.Factory {
  public final NetworkModule module;
  
  public MoshiProvider(NetworkModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    Moshi moshi = module.provideMoshi();
    dagger.internal.Preconditions.checkNotNull(moshi, "Cannot return null from a non-@Nullable @Provides method");
    return moshi;
  }
}
