/*
 * Dagger factory that reads the view from its provider and asks ContextModule for that view's
 * Context on each get. Caching comes from the DoubleCheck wrapper in AppComponent.
 */
package app.di.module;

import android.content.Context;

import app.mvp.MvpView;

public final class ContextProvider implements dagger.internal.Factory {
  public final ContextModule module;
  
  public final javax.inject.Provider<MvpView> baseViewProvider;
  
  public ContextProvider(ContextModule module, javax.inject.Provider<MvpView> baseViewProvider) {
    this.module = module;
    this.baseViewProvider = baseViewProvider;
  }
  
  @Override
  public Object get() {
    Context context = module.provideContext(this.baseViewProvider.get());
    dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
