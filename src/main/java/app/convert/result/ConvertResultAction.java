package app.convert.result;

import app.evtevan.errors.AppException;

import app.playlist.result.RefreshResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a {@link RefreshResult}: invokes the callback on success and passes failures on to the presenter.
 */
public final class ConvertResultAction extends Lambda implements Function1 {
    public final ConverterPresenter presenter;
    public final Function0 onNotFound;

    public ConvertResultAction(final ConverterPresenter presenter, final Function0 onNotFound) {
        super(1);
        this.presenter = presenter;
        this.onNotFound = onNotFound;
    }

    /**
     * The view's showError runs for every result, before the branch on success.
     */
    @Override
    public Object invoke(Object result) {
        RefreshResult rxResult = (RefreshResult) result;
        ((ConverterFragment) this.presenter.view).showError();
        // On success the callback passed in runs.
        if (rxResult.isSuccess()) {
            this.onNotFound.invoke();
        } else if (rxResult.getThrowable() instanceof u.l_2) {
            // When the throwable is u.l_2, d values 400 and 401 trigger reauthorization with the
            // same callback; any other d is wrapped in AppException.SpotifyException.
            switch (((u.l_2) rxResult.getThrowable()).d) {
                case 400:
                case 401:
                    this.presenter.reauthorize(this.onNotFound);
                    break;
                default:
                    this.presenter.handleError((Throwable) (new AppException.SpotifyException(((u.l_2) rxResult.getThrowable()).d)));
            }
        } else {
            ConverterPresenter presenter = this.presenter;
            Throwable throwable = rxResult.getThrowable();
            // A failed result must carry a throwable; null throws a NullPointerException.
            if (throwable != null) {
                presenter.handleError(throwable);
            } else {
                Intrinsics.throwNpe();
            }
        }

        return Unit.INSTANCE;
    }
}
