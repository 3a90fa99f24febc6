/*
 * Marker view type that declares nothing beyond MvpView.
 */
package app.playlist.details;

import app.mvp.MvpView;

public interface ActionListener extends MvpView {
}
