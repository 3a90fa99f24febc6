/*
 * Marker view contract for the convert-finish screen, declaring no methods.
 */
package app.convert.finish;

import app.mvp.MvpView;

public interface ConvertFinishView extends MvpView {
}
