/*
 * Success callback that FavoriteToggler attaches to the favorite transaction; it hides the loading
 * indicator and ignores the empty result.
 */
package app.playlist.detail;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener<Void> {
    public final PlaylistDetailsPresenter presenter;

    public SuccessListener(PlaylistDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Void result) {
        ((PlaylistDetailsFragment) this.presenter.view).hideLoading();
    }
}
