package app.mvp;

import m.d.x.e_2;

/**
 * Writes each connectivity update's e flag into the presenter's connected field, which
 * checkInternetConnection reads.
 */
public final class NetworkStateConsumer<T> implements e_2 {
	public final BasePresenter< ? > presenter ;

	@Override
	public void a(Object obj) {
		a.e.a.a.a.a.a_2 connectivity = (a.e.a.a.a.a.a_2) obj;
		presenter.connected = connectivity.e;
	}

	public NetworkStateConsumer(
			BasePresenter< ? > presenter) {
		this.presenter = presenter;
	}
}
