package app.login;

import app.mvp.MvpView;

/**
 * Declares no methods of its own; everything comes from MvpView.
 */
public interface SignInView extends MvpView {
}
