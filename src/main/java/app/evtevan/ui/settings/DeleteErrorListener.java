/*
 * Marker view type that adds no members of its own to the MvpView contract.
 */
package app.evtevan.ui.settings;

import app.mvp.MvpView;

public interface DeleteErrorListener extends MvpView {
}
