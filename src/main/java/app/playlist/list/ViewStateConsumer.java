package app.playlist.list;

import io.reactivex.functions.Consumer;

/**
 * Add button clicks: each one asks the fragment to add a playlist, if connected.
 */
public final class ViewStateConsumer implements Consumer {
    public final PlaylistsFragment fragment;

    @Override
    public void accept(Object o) {
        PlaylistsFragment.addPlaylistIfConnected(this.fragment);
    }

    public ViewStateConsumer(PlaylistsFragment playlistsFragment) {
        this.fragment = playlistsFragment;
    }
}
