/*
 * Marker view type adding no members to MvpView.
 */
package app.playlist.list;

import app.mvp.MvpView;

public interface PlaylistLoadListener extends MvpView {
}
