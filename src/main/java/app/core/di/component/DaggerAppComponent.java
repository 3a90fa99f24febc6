/*
 * Builds the object graph a presenter injects from. The fluent Builder collects the modules and
 * the view, build() passes them to AppComponent's constructor, and the constructor then exposes
 * two of AppComponent's inherited providers as public fields. inject(MainPresenter) then pulls one
 * instance from each of three providers into the presenter's fields.
 */
package app.core.di.component;

import app.connect.MainPresenter;
import app.di.component.AppComponent;
import app.di.module.ContextModule;
import app.di.module.FirebaseAuthModule;
import app.di.module.FirestoreModule;
import app.di.module.NetworkModule;
import app.mvp.MvpView;
import app.prefs.SharedPrefs;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The component each presenter builds (written by hand, no annotation processing): AppComponent's
 * providers, with the preferences and auth providers under the names BasePresenter reads.
 */
public final class DaggerAppComponent extends AppComponent {
  /**
   * Holds the same provider object as the inherited preferencesProvider, copied once the
   * superclass constructor has returned.
   */
  public final Provider<SharedPrefs> prefsProvider;

  public final Provider<FirebaseAuth> authProvider;

  /**
   * The sixth argument of AppComponent's constructor is passed as null. The two fields below hold
   * whatever AppComponent's constructor left in the inherited providers.
   */
  private DaggerAppComponent(Builder builder) {
    super(builder.contextModule, builder.networkModule, builder.firebaseAuthModule, builder.firestoreModule, builder.mvpView, null);
    this.prefsProvider = preferencesProvider;
    this.authProvider = firebaseAuthProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks the providers again, so whether presenters share instances depends on how
   * AppComponent built those providers.
   */
  public void inject(MainPresenter presenter) {
    presenter.sharedPrefs = prefsProvider.get();
    presenter.auth = authProvider.get();
    presenter.playlistService = apiProvider.get();
  }

  public static final class Builder {
    private ContextModule contextModule;

    private FirebaseAuthModule firebaseAuthModule;

    private FirestoreModule firestoreModule;

    private NetworkModule networkModule;

    private MvpView mvpView;

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder so calls can
     * be chained.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder firebaseAuthModule(FirebaseAuthModule firebaseAuthModule) {
      this.firebaseAuthModule = Preconditions.checkNotNull(firebaseAuthModule);
      return this;
    }

    public Builder firestoreModule(FirestoreModule firestoreModule) {
      this.firestoreModule = Preconditions.checkNotNull(firestoreModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder mvpView(MvpView mvpView) {
      this.mvpView = Preconditions.checkNotNull(mvpView);
      return this;
    }

    /**
     * Only mvpView is required here; a module that was never set reaches AppComponent's
     * constructor as null.
     */
    public DaggerAppComponent build() {
      Preconditions.checkBuilderRequirement(mvpView, MvpView.class);
      return new DaggerAppComponent(this);
    }
  }
}
