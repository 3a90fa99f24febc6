package app.playlist.detail;

import app.mvp.MvpView;

/**
 * Marker view contract for the playlist details screen; it adds nothing to MvpView.
 * Has no members, so the presenter casts its view to reach view methods.
 */
public interface PlaylistContract extends MvpView {
}
