/*
 * Success callback for a playlist query that passes each QuerySnapshot to handleSnapshot and then
 * hides the loading indicator.
 */
package app.playlist.list;

import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class QuerySnapshotConsumer implements Consumer {
    public final PlaylistsPresenter presenter;

    @Override
    public void accept(Object o) {
        QuerySnapshot querySnapshot = (QuerySnapshot) o;
        Intrinsics.checkExpressionValueIsNotNull(querySnapshot, "querySnapshot");
        this.presenter.handleSnapshot(querySnapshot);
        // Loading is hidden only after handleSnapshot returns, so the indicator stays up while the
        // snapshot is applied.
        PlaylistsPresenter.hideLoading(this.presenter);
    }

    public QuerySnapshotConsumer(PlaylistsPresenter playlistsPresenter) {
        this.presenter = playlistsPresenter;
    }
}
