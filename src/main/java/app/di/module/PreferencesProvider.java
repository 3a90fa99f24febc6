/*
 * Exposes the cached SharedPrefsImpl as the SharedPrefs type. providePreferences only checks for
 * null and returns its argument, so the object returned here is that same one.
 */
package app.di.module;

import app.prefs.SharedPrefsImpl;

public final class PreferencesProvider implements dagger.internal.Factory {
  public final javax.inject.Provider<SharedPrefsImpl> sharedPrefsHelperProvider;
  
  public PreferencesProvider(javax.inject.Provider<SharedPrefsImpl> sharedPrefsHelperProvider) {
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }
  
  @Override
  public Object get() {
    SharedPrefsImpl sharedPrefsHelper = this.sharedPrefsHelperProvider.get();
    SharedPrefsModule.providePreferences(sharedPrefsHelper);
    dagger.internal.Preconditions.checkNotNull(sharedPrefsHelper, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPrefsHelper;
  }
}
