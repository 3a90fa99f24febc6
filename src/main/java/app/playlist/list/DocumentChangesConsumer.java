/*
 * Handles a list of document changes for the playlists screen. It hides loading and clears the
 * fragment's adapter, then hands a non-empty list to processDocumentChanges.
 */
package app.playlist.list;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentChangesConsumer implements Consumer {
    public final PlaylistsPresenter presenter;

    @Override
    public void accept(Object o) {
        List list = (List) o;
        PlaylistsPresenter.hideLoading(this.presenter);
        ((PlaylistsFragment) this.presenter.view).clearAdapter();
        Intrinsics.checkExpressionValueIsNotNull(list, "documentChanges");
        // An empty list leaves the adapter cleared, so the screen ends up with no rows.
        if (!list.isEmpty()) {
            this.presenter.processDocumentChanges(list);
        }
    }

    public DocumentChangesConsumer(PlaylistsPresenter playlistsPresenter) {
        this.presenter = playlistsPresenter;
    }
}
