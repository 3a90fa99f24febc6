/*
 * Shared presenter base that holds its view, builds a dependency component for each instance and
 * fills the concrete presenter's fields from it. It also tracks connectivity and turns errors into
 * messages on the view. observeConnectivity subscribes to network changes, NetworkStateConsumer
 * writes each update into connected, checkInternetConnection reads that flag, and
 * stopObservingConnectivity ends the subscription. Subscription failures go through ErrorConsumer
 * to handleError, which picks a message by the throwable's type.
 */
package app.mvp;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import app.evtevan.R;

import app.di.component.AppComponent;
import app.core.di.component.DaggerAppComponent;
import app.di.module.ContextModule;
import app.di.module.FirebaseAuthModule;
import app.di.module.FirestoreModule;
import app.di.module.NetworkModule;
import app.connect.MainPresenter;
import app.forgotpassword.ForgotPasswordPresenter;
import app.login.LoginPresenter;
import app.register.RegisterPresenter;
import app.evtevan.errors.AppException;
import app.convert.result.ConverterPresenter;
import app.convert.finish.ConvertFinishPresenter;
import app.playlist.details.AddPlaylistDetailsPresenter;
import app.playlist.detail.PlaylistDetailsPresenter;
import app.getplaylist.GetPlaylistPresenter;
import app.playlist.list.PlaylistsPresenter;
import app.evtevan.ui.settings.SettingsPresenter;
import app.splash.SplashPresenter;

import androidx.lifecycle.Lifecycle;

import com.github.pwittchen.reactivenetwork.library.rx2.Preconditions;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.NetworkObservingStrategy;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.LollipopNetworkObservingStrategy;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.MarshmallowNetworkObservingStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeoutException;

public abstract class BasePresenter<V extends MvpView> {

	/**
	 * The screen this presenter talks to; it also supplies the lifecycle for isViewAttached and
	 * the context for connectivity watching.
	 */
	public final V view;
	/**
	 * Latest connectivity subscription; each observeConnectivity call replaces it and
	 * stopObservingConnectivity disposes it.
	 */
	public Disposable networkDisposable ;
	/**
	 * Written on the main thread by NetworkStateConsumer. It is false by default, so it reads as
	 * offline until the first connectivity update arrives.
	 */
	public boolean connected ;
	public final AppComponent component;

	public BasePresenter(@NonNull final V view) {
		this.view = view;
		// A new component is built for every presenter, from the shared module instances plus this
		// view as a bound instance.
		this.component  = DaggerAppComponent.builder()
				.contextModule(ContextModule.INSTANCE)
				.firebaseAuthModule(FirebaseAuthModule.INSTANCE)
				.firestoreModule(FirestoreModule.INSTANCE)
				.networkModule(NetworkModule.INSTANCE)
				.mvpView(this.view)
				.build();

		// hand the component's dependencies to the concrete presenter
		if (this instanceof SplashPresenter) {
			// The concrete presenter is picked by instanceof along this chain, and its fields are
			// assigned straight from the component's providers. The first matching branch wins, so
			// a subclass that matches none gets no fields set. Because this runs in the base
			// constructor, any subclass field with an explicit initializer is reset afterwards
			// when the subclass initializers run.
			SplashPresenter sub = (SplashPresenter) this;
			sub.sharedPrefs = ((DaggerAppComponent) component).prefsProvider.get();
		} else if (this instanceof MainPresenter) {
			MainPresenter sub = (MainPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.auth = daggerComponent.authProvider.get();
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
			sub.playlistService = daggerComponent.apiProvider.get();
		} else if (this instanceof MainPresenter) {
			MainPresenter sub = (MainPresenter) this;
			((DaggerAppComponent) component).inject(sub);
		} else if (this instanceof ForgotPasswordPresenter) {
			ForgotPasswordPresenter sub = (ForgotPasswordPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.auth = daggerComponent.authProvider.get();
			daggerComponent.contextProvider.get();
		} else if (this instanceof RegisterPresenter) {
			RegisterPresenter sub = (RegisterPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.auth = daggerComponent.authProvider.get();
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
			sub.db = daggerComponent.firestoreProvider.get();
			daggerComponent.contextProvider.get();
		} else if (this instanceof LoginPresenter) {
			LoginPresenter sub = (LoginPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.auth = daggerComponent.authProvider.get();
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
			sub.db = daggerComponent.firestoreProvider.get();
		} else if (this instanceof PlaylistsPresenter) {
			PlaylistsPresenter sub = (PlaylistsPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.firestore = daggerComponent.firestoreProvider.get();
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
		} else if (this instanceof PlaylistDetailsPresenter) {
			PlaylistDetailsPresenter sub = (PlaylistDetailsPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.firestore = daggerComponent.firestoreProvider.get();
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
			daggerComponent.apiProvider.get();
		} else if (this instanceof GetPlaylistPresenter) {
			GetPlaylistPresenter sub = (GetPlaylistPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
			sub.globalApi = daggerComponent.apiProvider.get();
		} else if (this instanceof AddPlaylistDetailsPresenter) {
			AddPlaylistDetailsPresenter sub = (AddPlaylistDetailsPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.db = daggerComponent.firestoreProvider.get();
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
		} else if (this instanceof ConverterPresenter) {
			ConverterPresenter sub = (ConverterPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
			sub.globalApi = daggerComponent.apiProvider.get();
		} else if (this instanceof ConvertFinishPresenter) {
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			daggerComponent.prefsProvider.get();
			daggerComponent.apiProvider.get();
		} else if (this instanceof SettingsPresenter) {
			SettingsPresenter sub = (SettingsPresenter) this;
			DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
			sub.sharedPrefs = daggerComponent.prefsProvider.get();
			sub.firestore = daggerComponent.firestoreProvider.get();
			sub.firebaseAuth = daggerComponent.authProvider.get();
		}
	}

	public final void handleError(@NonNull Throwable throwable) {
		// Tag example: AddPlaylistDetailsPresenter has 27 characters and becomes
		// AddPlaylistDetailsPrese; shorter names pass through unchanged.
		String clazz = getClass().getSimpleName();
		// log tags are limited to 23 characters
		String tag = clazz.length() > 23 ? clazz.substring(0, 23) : clazz;
		Log.e(tag, "error occurred", throwable);
		// Timeouts are checked first and get a fixed resource message. Other throwables are shown
		// as AppException errors, then by their localized message, then as the unknown-error
		// string when that message is null.
		if (throwable instanceof TimeoutException) {
			view.showMessage(R.string.error_timeout);
			return;
		}
		if (throwable instanceof AppException) {
			AppException customException = (AppException) throwable;
			view.showError(customException);
		} else if (throwable.getLocalizedMessage() != null) {
			view.showMessage(throwable.getLocalizedMessage());
		} else {
			view.showMessage(R.string.error_unknown);
		}
	}

	/**
	 * Empty lifecycle hooks for subclasses; BaseFragment calls onDestroyView and onDestroy from
	 * the matching fragment callbacks.
	 */
	public void onPause(){};
	public void onDestroyView(){};
	public void onDestroy(){};


	public void observeConnectivity() {
		Context context = view.getApplicationContext();
		// pick the network observing strategy for the running API level
		NetworkObservingStrategy strategy ;
		// Example: API 23 and above gets the Marshmallow strategy, and anything lower gets the
		// Lollipop one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			strategy = new MarshmallowNetworkObservingStrategy();
		} else {
			strategy = new LollipopNetworkObservingStrategy();
		}
		Preconditions.checkNotNull(context, "context == null");
		Preconditions.checkNotNull(strategy, "strategy == null");
		// Strategy callbacks are subscribed on the io scheduler and delivered on the main thread,
		// so connected is only written there; errors go to handleError through ErrorConsumer.
		networkDisposable = strategy.observeNetworkConnectivity(context)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetworkStateConsumer(this),
						new ErrorConsumer(this));
	};

	public final boolean isViewAttached() {
		// True while the view's lifecycle is CREATED, STARTED or RESUMED; false before creation
		// and after destruction.
		return view.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
	}

	public final boolean checkInternetConnection() {
		// Shows the offline message and returns false when the last update reported no network, or
		// when no update has arrived yet.
		if (!connected) {
			view.showMessage(R.string.error_internet_connection_is_unavailable);
		}
		return connected;
	}

	public void stopObservingConnectivity() {
		// Disposing leaves the field pointing at the ended subscription. A second call is harmless
		// because RxJava dispose is idempotent, and the next observeConnectivity overwrites the
		// field.
		Disposable disposable = networkDisposable;
			if (disposable != null) {
				disposable.dispose();
		}
	}
}
