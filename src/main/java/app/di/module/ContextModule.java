/*
 * Returns the Context of the given MvpView; a null view throws NullPointerException from the
 * Kotlin parameter check.
 */
package app.di.module;

import android.content.Context;

import app.mvp.MvpView;

import kotlin.jvm.internal.Intrinsics;

public final class ContextModule {
  
  public static final ContextModule INSTANCE = new ContextModule();
  
  public final Context provideContext(MvpView baseView) {
    if (baseView != null) {
      return baseView.getContext();
    } 
    Intrinsics.checkNotNullParameter(baseView, "baseView");
    throw null;
  }
}
