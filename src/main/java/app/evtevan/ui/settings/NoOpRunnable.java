/*
 * Stateless Action whose run does nothing; INSTANCE is the one shared copy, usable as a do-nothing
 * completion callback.
 */
package app.evtevan.ui.settings;

import io.reactivex.functions.Action;

public final class NoOpRunnable implements Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
