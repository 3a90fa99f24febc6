package app.convert.finish;

import app.mvp.BasePresenter;

/**
 * Presenter for {@link ConvertFinishView}.
 */
public final class ConvertFinishPresenter extends BasePresenter<ConvertFinishView> {

    /**
     * Holds subscriptions that are all released together when the view is destroyed.
     */
    public final m.d.v.a_2 disposables = new m.d.v.a_2();

    /**
     * Kept apart from disposables so the running conversion can be released on its own.
     */
    public m.d.v.b_2 conversionDisposable;

    public ConvertFinishPresenter(final ConvertFinishView convertFinishView) {
        super(convertFinishView);
    }

    @Override
    public void onDestroyView() {
        if (conversionDisposable != null) conversionDisposable.e();
        disposables.a();
    }
}
