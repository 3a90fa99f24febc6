package app.mvp;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import io.reactivex.functions.Consumer;

/**
 * Writes each connectivity update's available flag into the presenter's connected field, which
 * checkInternetConnection reads.
 */
public final class NetworkStateConsumer implements Consumer {
	public final BasePresenter< ? > presenter ;

	@Override
	public void accept(Object obj) {
		Connectivity connectivity = (Connectivity) obj;
		presenter.connected = connectivity.available();
	}

	public NetworkStateConsumer(
			BasePresenter< ? > presenter) {
		this.presenter = presenter;
	}
}
