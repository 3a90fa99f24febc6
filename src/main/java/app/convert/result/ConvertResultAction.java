package app.convert.result;

import app.evtevan.errors.AppException;

import app.playlist.result.RefreshResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.HttpException;

/**
 * Handles a {@link RefreshResult}: invokes the callback on success and passes failures on to the presenter.
 */
public final class ConvertResultAction extends Lambda<Unit> implements Function1<RefreshResult, Unit> {
    public final ConverterPresenter presenter;
    public final Function0 authSuccessCallback;

    public ConvertResultAction(final ConverterPresenter presenter, final Function0 authSuccessCallback) {
        super(1);
        this.presenter = presenter;
        this.authSuccessCallback = authSuccessCallback;
    }

    /**
     * The view's resetLoading runs for every result, before the branch on success.
     */
    @Override
    public Unit invoke(RefreshResult result) {
        this.presenter.view.resetLoading();
        // On success the callback passed in runs.
        if (result.isSuccess()) {
            this.authSuccessCallback.invoke();
        } else if (result.getThrowable() instanceof HttpException) {
            // When the throwable is an HttpException, codes 400 and 401 trigger reauthorization with the
            // same callback; any other code is wrapped in AppException.SpotifyException.
            switch (((HttpException) result.getThrowable()).code()) {
                case 400:
                case 401:
                    this.presenter.reauthorize(this.authSuccessCallback);
                    break;
                default:
                    this.presenter.handleError(new AppException.SpotifyException(((HttpException) result.getThrowable()).code()));
            }
        } else {
            Throwable throwable = result.getThrowable();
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
