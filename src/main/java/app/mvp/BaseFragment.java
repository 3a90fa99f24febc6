/*
 * Base for fragments that own one presenter, like the activity base, but it also passes view and
 * fragment destruction on to the presenter. onAttach stores the context that getContext and the
 * toast helpers use, and onCreate builds the presenter. onStart and onStop start and stop
 * connectivity watching, and onDestroyView lets subclasses drop view references through
 * releaseViews.
 */
package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.evtevan.errors.AppException;

import es.dmoral.toasty.Toasty;

public abstract class BaseFragment<P extends BasePresenter<? extends MvpView>> extends Fragment implements MvpView {
	public P presenter;
	/**
	 * Set by onAttach and returned by getContext, so it stays null until the fragment first
	 * attaches.
	 */
	public Context ctx;

	@NonNull
	public final P getPresenter() {
		return presenter;
	}

	@NonNull public abstract P createPresenter();

	/**
	 * Hook run right after presenter.onDestroyView; subclasses override it to clear their view
	 * fields.
	 */
	public void releaseViews() {}

	@CallSuper
	@NonNull
	@Override
	public Context getContext() {
		return ctx;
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

	@NonNull
	@Override
	public Context getApplicationContext() {
		// requireActivity throws IllegalStateException when the fragment is not attached to an
		// activity.
		Activity activity = requireActivity();
		return activity.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Made before super.onCreate so the presenter exists for callbacks the superclass runs from
		// there.
		presenter = createPresenter();
		super.onCreate(savedInstanceState);
	}

	@Override public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		ctx = context;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		presenter.onDestroyView();
		releaseViews();
	}

	@CallSuper
	@Override public void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	@Override public void onStart() {
		super.onStart();
		presenter.observeConnectivity();
	}

	@Override public void onStop() {
		super.onStop();
		presenter.stopObservingConnectivity();
	}
}
