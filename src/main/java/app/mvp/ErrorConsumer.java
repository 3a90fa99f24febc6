package app.mvp;

import m.d.x.e_2;

/**
 * Routes stream errors to the presenter's handleError; a null throwable is ignored, since
 * handleError requires non-null.
 */
public final class ErrorConsumer<T> implements e_2 {

	public final BasePresenter< ? > presenter ;

	@Override
	public void a(Object obj) {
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
