package app.playlist.detail;

import app.mvp.MvpView;

/**
 * Has no members, so the presenter casts its view to reach view methods.
 * Marker view contract for the playlist details screen; it adds nothing to MvpView.
 */
public interface PlaylistContract extends MvpView {
}
