/*
 * Marker view contract for the convert-result screen, adding no methods.
 */
package app.convert.result;

import app.mvp.MvpView;

public interface ConvertResultView extends MvpView {
}
