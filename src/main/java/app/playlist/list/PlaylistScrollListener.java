/*
 * Scroll callback for the playlists list with two jobs: paging near the end and toggling the
 * floating action button. On a downward scroll near the end, outside search mode, it pushes the
 * presenter's current lastDocument into lastDocumentProcessor. It skips this if paging has already
 * ended or a load is in progress. Outside search mode, an upward scroll shows a hidden button and
 * a downward scroll hides a visible one.
 */
package app.playlist.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistScrollListener extends RecyclerView.OnScrollListener {
    public final PlaylistsFragment fragment;
    public final FloatingActionButton fab;

    public PlaylistScrollListener(PlaylistsFragment playlistsFragment, FloatingActionButton floatingActionButton) {
        super();
        this.fragment = playlistsFragment;
        this.fab = floatingActionButton;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(null, "recyclerView");
            throw null;
        }
        boolean showFab = false;
        // Paging only triggers on downward scrolls, where dy is positive.
        if (dy > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The cast assumes a LinearLayoutManager; any other manager type throws
                // ClassCastException.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // request the next page when the end of the list is within 5 items
                if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 5 && !this.fragment.searching) {
                    PlaylistsPresenter playlistsPresenter = (PlaylistsPresenter) this.fragment.getPresenter();
                    // Example: with 40 items, a last visible position of 35 or more qualifies, but
                    // the request is dropped while endReached or loading is set.
                    if (!playlistsPresenter.endReached && !playlistsPresenter.loading) {
                        playlistsPresenter.lastDocumentProcessor.onNext(new PlaylistsPresenter.LastDocument(playlistsPresenter.lastDocument));
                    }
                }
            }
        }
        // While searching, the button is left as it is.
        if (!this.fragment.searching) {
            if (dy < 0 && !this.fab.isShown()) {
                showFab = true;
            } else {
                // A zero dy, or a downward scroll with the button already hidden, changes nothing.
                if (dy <= 0 || !this.fab.isShown()) {
                    return;
                }
            }
            // showFab is true only for an upward scroll with a hidden button; the other path that
            // reaches here hides it.
            this.fragment.setFabVisible(showFab);
        }
    }
}
