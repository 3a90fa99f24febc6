package app.di.module;

import android.content.Context;

import app.prefs.SharedPrefsImpl;

public final class SharedPrefsHelperProvider implements k.b.b_2 {
  public final n.a.a_2<Context> contextProvider;
  
  public SharedPrefsHelperProvider(n.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  @Override
  public Object get() {
    // Each call fetches the context and builds a new SharedPrefsImpl, and a null helper is
    // rejected.
    SharedPrefsImpl sharedPrefsHelper = SharedPrefsModule.provideSharedPrefsHelper(this.contextProvider.get());
    a.f.a.a.d.r.a_2.a(sharedPrefsHelper, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPrefsHelper;
  }
}
