/*
 * Base for activities that own one presenter. onCreate builds it through the subclass's
 * createPresenter, and onStart and onStop start and stop its connectivity watch. The MvpView
 * methods let the presenter show messages as short Toasty toasts.
 */
package app.mvp;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.evtevan.errors.AppException;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

public abstract class BaseActivity<P extends BasePresenter<? extends MvpView>> extends AppCompatActivity implements MvpView {

	public P presenter;

	@NonNull
	public final P getPresenter() {
		return presenter;
	}

	@NonNull
	public abstract P createPresenter();

	@NonNull
	@Override
	public Context getContext() {
		return this;
	}

	@Override public void showError(AppException customException) {
		Toasty.error(getContext(), customException.getErrorMessage(getContext()),
				Toast.LENGTH_SHORT).show();
	}

	@Override public void showMessage(String message) {
		Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override public void showMessage(int resId) {
		Toasty.error(getContext(), getContext().getString(resId), Toast.LENGTH_SHORT).show();
	}

	// same as showMessage(int) but with the other toast style
	public void showNotice(@StringRes int resId) {
		Toasty.success(getContext(), getContext().getString(resId), Toast.LENGTH_SHORT).show();
	}

	@NonNull
	@Override
	public Context getApplicationContext() {
		return super.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The presenter is assigned before super.onCreate, so it is already set for any code the
		// superclass triggers while creating. Until onCreate runs, presenter and getPresenter hold
		// null.
		presenter = createPresenter();
		super.onCreate(savedInstanceState);
	}

	@Override public void onStart() {
		super.onStart();
		// A new subscription is made each time the activity starts and is disposed in onStop, so
		// connectivity is only tracked while the activity is started.
		presenter.observeConnectivity();
	}

	@Override public void onStop() {
		super.onStop();
		presenter.stopObservingConnectivity();
	}
}
