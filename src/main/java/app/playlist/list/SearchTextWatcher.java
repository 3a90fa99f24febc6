/*
 * Text watcher for the search box that forwards each finished edit to the presenter's
 * searchProcessor as a String. The before-change and on-change callbacks only reject a null
 * sequence and otherwise do nothing, so the work happens in afterTextChanged.
 */
package app.playlist.list;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final PlaylistsFragment fragment;

    public SearchTextWatcher(PlaylistsFragment playlistsFragment) {
        this.fragment = playlistsFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (charSequence == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            // The whole current text is sent, not just the changed part, so each edit emits the
            // full query.
            String searchText = editable.toString();
            PlaylistsPresenter presenter = PlaylistsFragment.presenterOf(this.fragment);
            if (searchText == null) {
                Intrinsics.checkNotNullParameter(null, "searchText");
                throw null;
            }
            // Every change is emitted, including deletions that leave the box empty; any filtering
            // happens downstream.
            presenter.searchProcessor.onNext(searchText);
        } else {
            // A null editable throws instead of being ignored.
            Intrinsics.checkNotNullParameter(null, "editable");
            throw null;
        }
    }
}
