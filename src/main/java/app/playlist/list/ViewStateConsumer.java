package app.playlist.list;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * Whenever the stream emits, the fragment is asked to show its empty state if there are no items.
 */
public final class ViewStateConsumer<T> implements Consumer {
    public final PlaylistsFragment fragment;

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        PlaylistsFragment.notifyIfEmpty(this.fragment);
    }

    public ViewStateConsumer(PlaylistsFragment playlistsFragment) {
        this.fragment = playlistsFragment;
    }
}
