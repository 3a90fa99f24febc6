package app.di.component;

import a.f.c.p.p_2;
import a.i.a.v;

import android.content.Context;

import app.evtevan.api.GlobalApi;
import app.prefs.SharedPrefs;
import app.prefs.SharedPrefsImpl;
import app.di.module.ApiProvider;
import app.di.module.ContextModule;
import app.di.module.ContextProvider;
import app.di.module.FirebaseAuthModule;
import app.di.module.FirebaseAuthProvider;
import app.di.module.FirestoreModule;
import app.di.module.FirestoreProvider;
import app.di.module.MoshiProvider;
import app.di.module.NetworkModule;
import app.di.module.OkHttpClientProvider;
import app.di.module.PreferencesProvider;
import app.di.module.RetrofitProvider;
import app.di.module.SharedPrefsHelperProvider;
import app.mvp.MvpView;
import app.evtevan.ui.account.auth.AccountBinder;

import com.google.firebase.auth.FirebaseAuth;

import r.y;

import u.f0;

/**
 * Wires the providers in dependency order: base view, then context, then preferences, and network
 * providers before the API.
 */
public final class AppComponent implements ApplicationComponent {
  public n.a.a_2<MvpView> baseViewProvider;
  
  public n.a.a_2<Context> contextProvider;
  
  public n.a.a_2<FirebaseAuth> firebaseAuthProvider;
  
  public n.a.a_2<p_2> firestoreProvider;
  
  public n.a.a_2<y> okHttpClientProvider;
  
  public n.a.a_2<v> moshiProvider;
  
  public n.a.a_2<SharedPrefsImpl> sharedPrefsHelperProvider;
  
  public n.a.a_2<f0> retrofitProvider;
  
  public n.a.a_2<GlobalApi> apiProvider;
  
  public n.a.a_2<SharedPrefs> preferencesProvider;
  
  public AppComponent(ContextModule contextModule, NetworkModule networkModule, FirebaseAuthModule firebaseAuthModule, FirestoreModule firestoreModule, MvpView baseView, AppComponentModule appComponentModule) {
    initialize(contextModule, networkModule, firebaseAuthModule, firestoreModule, baseView, appComponentModule);
  }
  
  private void initialize(ContextModule contextModule, NetworkModule networkModule, FirebaseAuthModule firebaseAuthModule, FirestoreModule firestoreModule, MvpView baseView, AppComponentModule appComponentModule) {
    // Rejects a null base view, since the context provider reads from it.
    a.f.a.a.d.r.a_2.a(baseView, "instance cannot be null");
    this.baseViewProvider = new k.b.c<>(baseView);
    // Providers built through k.b.d wrap a chain that depends on another provider, while the
    // standalone ones use k.b.a_2.
    this.contextProvider = k.b.d.a(new ContextProvider(contextModule, this.baseViewProvider));
    this.sharedPrefsHelperProvider = k.b.d.a(new SharedPrefsHelperProvider(this.contextProvider));
    this.preferencesProvider = k.b.d.a(new PreferencesProvider(this.sharedPrefsHelperProvider));
    this.firebaseAuthProvider = k.b.a_2.a(new FirebaseAuthProvider(firebaseAuthModule));
    this.okHttpClientProvider = k.b.a_2.a(new OkHttpClientProvider(networkModule));
    this.moshiProvider = k.b.a_2.a(new MoshiProvider(networkModule));
    this.retrofitProvider = k.b.d.a(new RetrofitProvider(networkModule, this.okHttpClientProvider, this.moshiProvider));
    this.apiProvider = k.b.d.a(new ApiProvider(networkModule, this.retrofitProvider));
    this.firestoreProvider = k.b.a_2.a(new FirestoreProvider(firestoreModule));
  }
  
  /**
   * This method leaves accountBinder untouched.
   */
  public void inject(AccountBinder accountBinder) {}
}
