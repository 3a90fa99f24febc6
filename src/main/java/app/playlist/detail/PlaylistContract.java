package app.playlist.detail;

import app.mvp.MvpView;

/**
 * Marker view contract for the playlist details screen; it adds nothing to MvpView.
 */
public interface PlaylistContract extends MvpView {
}
