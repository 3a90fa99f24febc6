package app.mvp;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.evtevan.errors.AppException;

import j.b.k.l_2;

import l.a.a.e_2;

/**
 * Base for activities that own one presenter, created in onCreate and tied to connectivity while
 * visible.
 */
public abstract class BaseActivity<P extends BasePresenter<? extends MvpView>> extends l_2 implements MvpView {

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
		e_2.a(getContext(), customException.getErrorMessage(getContext()),
				Toast.LENGTH_SHORT).show();
	}

	@Override public void showMessage(String message) {
		e_2.a(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override public void showMessage(int resId) {
		e_2.a(getContext(), getContext().getString(resId), Toast.LENGTH_SHORT).show();
	}

	// same as showMessage(int) but with the other toast style
	public void showNotice(@StringRes int resId) {
		e_2.b(getContext(), getContext().getString(resId), Toast.LENGTH_SHORT).show();
	}

	@NonNull
	@Override
	public Context getApplicationContext() {
		return super.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		presenter = createPresenter();
		// The presenter is created before super.onCreate so that anything the superclass triggers
		// during creation already finds it set.
		super.onCreate(savedInstanceState);
	}

	@Override public void onStart() {
		super.onStart();
		// Observation runs only while started; onStop disposes it, so each start begins one fresh
		// subscription.
		presenter.observeConnectivity();
	}

	@Override public void onStop() {
		super.onStop();
		presenter.stopObservingConnectivity();
	}
}
