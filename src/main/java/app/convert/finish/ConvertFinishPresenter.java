package app.convert.finish;

import app.mvp.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for {@link ConvertFinishView}.
 */
public final class ConvertFinishPresenter extends BasePresenter<ConvertFinishView> {

    /**
     * Holds subscriptions that are all released together when the view is destroyed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept apart from disposables so the running conversion can be released on its own.
     */
    public Disposable conversionDisposable;

    public ConvertFinishPresenter(final ConvertFinishView convertFinishView) {
        super(convertFinishView);
    }

    @Override
    public void onDestroyView() {
        if (conversionDisposable != null) conversionDisposable.dispose();
        disposables.clear();
    }

    /**
     * Nothing in the app reports a running conversion to this screen, so there is nothing to observe
     * yet; conversionDisposable stays unset.
     */
    public void observeConversion() {
    }
}
