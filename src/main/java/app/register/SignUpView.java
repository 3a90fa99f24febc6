package app.register;

import app.mvp.MvpView;

/**
 * Declares no methods of its own; everything comes from MvpView.
 */
public interface SignUpView extends MvpView {
}
