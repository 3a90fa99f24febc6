/*
 * Static providers for preferences: one builds a SharedPrefsImpl from a Context, and the other
 * returns that same object typed as SharedPrefs.
 */
package app.di.module;

import android.content.Context;

import app.prefs.SharedPrefs;
import app.prefs.SharedPrefsImpl;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsModule {
  
  public static final SharedPrefsModule INSTANCE = new SharedPrefsModule();
  
  public static final SharedPrefs providePreferences(SharedPrefsImpl sharedPrefsHelper) {
    if (sharedPrefsHelper != null)
      return sharedPrefsHelper; 
    Intrinsics.checkNotNullParameter(sharedPrefsHelper, "sharedPrefsHelper");
    throw null;
  }
  
  public static final SharedPrefsImpl provideSharedPrefsHelper(Context context) {
    // Builds a new object on each call; a null context throws NullPointerException from the
    // parameter check.
    if (context != null)
      return new SharedPrefsImpl(context); 
    Intrinsics.checkNotNullParameter(context, "context");
    throw null;
  }
}
