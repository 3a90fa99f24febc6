/*
 * Callback that reacts to a RefreshResult on the get-playlist screen: it hides the view's progress
 * first, then picks one outcome. Success reruns the stored retryAction. An HttpException with code
 * 400 or 401 hands retryAction to openWithAuth, and any other HTTP code becomes a SpotifyException
 * carrying that code. Any other failure passes its throwable to handleError.
 */
package app.getplaylist;

import app.playlist.result.RefreshResult;
import app.evtevan.errors.AppException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.HttpException;

public final class DeleteResultHandler extends Lambda<Unit> implements Function1<RefreshResult, Unit> {
    public final GetPlaylistPresenter presenter;
    public final Function0 retryAction;

    @Override
    public Unit invoke(RefreshResult refreshResult) {
        // A null result is rejected before the view is touched.
        if (refreshResult == null) {
            Intrinsics.checkNotNullParameter(null, "rxResult");
            throw null;
        }
        ((GetPlaylistFragment) this.presenter.view).hideProgress();
        // Progress is already hidden for every outcome, so no path leaves the view in its loading
        // state.
        if (refreshResult.isSuccess()) {
            this.retryAction.invoke();
        } else if (refreshResult.getThrowable() instanceof HttpException) {
            int code = ((HttpException) refreshResult.getThrowable()).code();
            // 400 and 401 mean the service authorization has to be renewed before retrying
            if (code != 400 && code != 401) {
                // Example: a 500 response becomes SpotifyException(500) and is reported, and
                // retryAction is not run.
                this.presenter.handleError(new AppException.SpotifyException(code));
            } else {
                // retryAction is passed on rather than invoked here, so the retry waits on that
                // call.
                this.presenter.openWithAuth(this.retryAction);
            }
        } else {
            // A failed result without a throwable throws NullPointerException here instead of
            // being reported.
            Throwable throwable = refreshResult.getThrowable();
            if (throwable == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.presenter.handleError(throwable);
        }
        return Unit.INSTANCE;
    }

    public DeleteResultHandler(GetPlaylistPresenter getPlaylistPresenter, Function0 retryAction) {
        super(1);
        this.presenter = getPlaylistPresenter;
        this.retryAction = retryAction;
    }
}
