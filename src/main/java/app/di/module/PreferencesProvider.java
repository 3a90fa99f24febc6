package app.di.module;

import app.prefs.SharedPrefsImpl;

public final class PreferencesProvider implements k.b.b_2 {
  public final n.a.a_2<SharedPrefsImpl> sharedPrefsHelperProvider;
  
  public PreferencesProvider(n.a.a_2<SharedPrefsImpl> sharedPrefsHelperProvider) {
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }
  
  @Override
  public Object get() {
    SharedPrefsImpl sharedPrefsHelper = this.sharedPrefsHelperProvider.get();
    // The return value is ignored here, so this call only runs the module's null check.
    SharedPrefsModule.providePreferences(sharedPrefsHelper);
    a.f.a.a.d.r.a_2.a(sharedPrefsHelper, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPrefsHelper;
  }
}
