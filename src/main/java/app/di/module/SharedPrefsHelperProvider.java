/*
 * Factory that makes a new SharedPrefsImpl from the Context its provider supplies. Each direct get
 * builds another object, so reuse comes only from the DoubleCheck wrapper in AppComponent.
 */
package app.di.module;

import android.content.Context;

import app.prefs.SharedPrefsImpl;

public final class SharedPrefsHelperProvider implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;
  
  public SharedPrefsHelperProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  @Override
  public Object get() {
    SharedPrefsImpl sharedPrefsHelper = SharedPrefsModule.provideSharedPrefsHelper(this.contextProvider.get());
    dagger.internal.Preconditions.checkNotNull(sharedPrefsHelper, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPrefsHelper;
  }
}
