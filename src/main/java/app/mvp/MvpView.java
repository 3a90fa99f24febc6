/*
 * Contract presenters use to reach their screen: context lookups, message and error display, and a
 * lifecycle that isViewAttached reads.
 */
package app.mvp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.evtevan.errors.AppException;

import androidx.lifecycle.LifecycleOwner;

public interface MvpView extends LifecycleOwner {

	@NonNull
	Context getContext();

	void showMessage(@StringRes int resId);

	void showMessage(String message);

	void showError(AppException customException);

	@NonNull
	Context getApplicationContext();
}
