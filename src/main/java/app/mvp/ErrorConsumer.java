/*
 * Passes subscription errors to the presenter's handleError, casting each emitted object to
 * Throwable and skipping nulls.
 */
package app.mvp;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

	public final BasePresenter< ? > presenter ;

	@Override
	public void accept(Object obj) {
		Throwable throwable = (Throwable) obj;
		if (throwable != null) {
			presenter.handleError(throwable);
		}
	}

	public ErrorConsumer(
			BasePresenter< ? > presenter) {
		this.presenter = presenter;
	}

}
