/*
 * Marker view type with no members beyond those MvpView declares.
 */
package app.getplaylist;

import app.mvp.MvpView;

public interface PlaylistErrorListener extends MvpView {
}
