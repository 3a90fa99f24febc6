/*
 * Builds the app's object graph once, at construction, as a set of chained providers. The view
 * leads to a Context, then to a SharedPrefsImpl and then to the same object exposed as
 * SharedPrefs. A separate chain runs from an OkHttpClient and a Moshi to a Retrofit and then to
 * MusicApi. FirebaseAuth and Firestore stand alone. Both DoubleCheck and SingleCheck keep the
 * first value they produce, so repeated get calls return one shared object per component.
 */
package app.di.component;

import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.moshi.Moshi;

import android.content.Context;

import app.evtevan.api.MusicApi;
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

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AppComponent implements ApplicationComponent {
  public javax.inject.Provider<MvpView> baseViewProvider;
  
  public javax.inject.Provider<Context> contextProvider;
  
  public javax.inject.Provider<FirebaseAuth> firebaseAuthProvider;
  
  public javax.inject.Provider<FirebaseFirestore> firestoreProvider;
  
  public javax.inject.Provider<OkHttpClient> okHttpClientProvider;
  
  public javax.inject.Provider<Moshi> moshiProvider;
  
  public javax.inject.Provider<SharedPrefsImpl> sharedPrefsHelperProvider;
  
  public javax.inject.Provider<Retrofit> retrofitProvider;
  
  public javax.inject.Provider<MusicApi> apiProvider;
  
  public javax.inject.Provider<SharedPrefs> preferencesProvider;
  
  public AppComponent(ContextModule contextModule, NetworkModule networkModule, FirebaseAuthModule firebaseAuthModule, FirestoreModule firestoreModule, MvpView baseView, AppComponentModule appComponentModule) {
    initialize(contextModule, networkModule, firebaseAuthModule, firestoreModule, baseView, appComponentModule);
  }
  
  private void initialize(ContextModule contextModule, NetworkModule networkModule, FirebaseAuthModule firebaseAuthModule, FirestoreModule firestoreModule, MvpView baseView, AppComponentModule appComponentModule) {
    // Fails at once with NullPointerException on a null view, because the context and preferences
    // chain starts from it.
    dagger.internal.Preconditions.checkNotNull(baseView, "instance cannot be null");
    this.baseViewProvider = dagger.internal.InstanceFactory.create(baseView);
    // Providers built through DoubleCheck wrap a chain that depends on another provider, while the
    // standalone ones use SingleCheck.
    this.contextProvider = dagger.internal.DoubleCheck.provider(new ContextProvider(contextModule, this.baseViewProvider));
    // Each provider has to be created after the providers it receives; moving this line above
    // contextProvider would hand it a null provider.
    this.sharedPrefsHelperProvider = dagger.internal.DoubleCheck.provider(new SharedPrefsHelperProvider(this.contextProvider));
    this.preferencesProvider = dagger.internal.DoubleCheck.provider(new PreferencesProvider(this.sharedPrefsHelperProvider));
    // FirebaseAuth and Firestore take nothing else from this component, so their place in this
    // order does not matter.
    this.firebaseAuthProvider = dagger.internal.SingleCheck.provider(new FirebaseAuthProvider(firebaseAuthModule));
    this.okHttpClientProvider = dagger.internal.SingleCheck.provider(new OkHttpClientProvider(networkModule));
    this.moshiProvider = dagger.internal.SingleCheck.provider(new MoshiProvider(networkModule));
    // Takes the cached client and Moshi providers, so the Retrofit is built on the one shared
    // client and Moshi instance.
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(new RetrofitProvider(networkModule, this.okHttpClientProvider, this.moshiProvider));
    this.apiProvider = dagger.internal.DoubleCheck.provider(new ApiProvider(networkModule, this.retrofitProvider));
    this.firestoreProvider = dagger.internal.SingleCheck.provider(new FirestoreProvider(firestoreModule));
  }
  
  public void inject(AccountBinder accountBinder) {}
}
