/*
 * Swipe-to-refresh handler that reloads playlists of its fixed type through the fragment and then
 * stops the refresh spinner.
 */
package app.playlist.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.playlist.type.PlaylistType;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlaylistsFragment fragment;
    public final PlaylistType playlistType;

    public RefreshListener(PlaylistsFragment playlistsFragment, PlaylistType playlistType) {
        this.fragment = playlistsFragment;
        this.playlistType = playlistType;
    }

    @Override
    public void onRefresh() {
        PlaylistsFragment.reloadPlaylists(this.fragment, this.playlistType);
        // The spinner is turned off as soon as the reload call returns, not when new data arrives.
        this.fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
