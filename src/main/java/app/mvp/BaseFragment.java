package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.evtevan.errors.AppException;

import l.a.a.e_2;

/**
 * Fragment counterpart of BaseActivity: owns one presenter and mirrors its lifecycle calls to it.
 */
public abstract class BaseFragment<P extends BasePresenter<? extends MvpView>> extends Fragment implements MvpView {
	public P presenter;
	public Context ctx;

	@NonNull
	public final P getPresenter() {
		return presenter;
	}

	@NonNull public abstract P createPresenter();

	public abstract void releaseViews();

	@CallSuper
	@NonNull
	@Override
	public Context getContext() {
		return ctx;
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

	@NonNull
	@Override
	public Context getApplicationContext() {
		// Goes through the hosting activity rather than ctx.
		Activity activity = P();
		return activity.getApplicationContext();
	}

	@Override
	public void b(Bundle savedInstanceState) {
		// Created before super.b so the presenter exists for any callback the superclass runs from
		// there.
		presenter = createPresenter();
		super.b(savedInstanceState);
	}

	@Override public void a(@NonNull Context context) {
		super.a(context);
		// getContext returns this field, so it is null until this attach callback has run.
		ctx = context;
	}

	@Override public void K() {
		super.K();
		// The presenter is told first, then the subclass drops its view references.
		presenter.onDestroyView();
		releaseViews();
	}

	@CallSuper
	@Override public void I() {
		super.I();
		// Subclasses overriding this must call super so the presenter's onDestroy still runs.
		presenter.onDestroy();
	}

	@Override public void M() {
		super.M();
		presenter.observeConnectivity();
	}

	@Override public void N() {
		super.N();
		presenter.stopObservingConnectivity();
	}
}
