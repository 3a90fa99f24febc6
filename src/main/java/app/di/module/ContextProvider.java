package app.di.module;

import android.content.Context;

import app.mvp.MvpView;

public final class ContextProvider implements k.b.b_2 {
  public final ContextModule module;
  
  public final n.a.a_2<MvpView> baseViewProvider;
  
  public ContextProvider(ContextModule module, n.a.a_2<MvpView> baseViewProvider) {
    this.module = module;
    this.baseViewProvider = baseViewProvider;
  }
  
  @Override
  public Object get() {
    // Asks the base-view provider for the view on every call, then fails fast if the module
    // returns a null context.
    Context context = module.provideContext(this.baseViewProvider.get());
    a.f.a.a.d.r.a_2.a(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
