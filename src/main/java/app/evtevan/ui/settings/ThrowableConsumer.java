/*
 * RxJava error callback bound to one SettingsPresenter that forwards each received Throwable
 * unchanged.
 */
package app.evtevan.ui.settings;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a stream error to the owning presenter's shared error handling.
 */
public final class ThrowableConsumer implements Consumer {
    public final SettingsPresenter owner;

    @Override
    public void accept(Object o) {
        // A non-Throwable fails the cast. A null value is rejected by the Kotlin null check before
        // handleError runs.
        Throwable throwable = (Throwable) o;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
        owner.handleError(throwable);
    }

    public ThrowableConsumer(SettingsPresenter settingsPresenter) {
        this.owner = settingsPresenter;
    }
}
