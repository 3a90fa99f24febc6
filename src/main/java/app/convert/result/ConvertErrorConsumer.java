package app.convert.result;

import m.d.x.e_2;

/**
 * Forwards each error to the presenter's conversion error handling.
 */
public final class ConvertErrorConsumer<T> implements e_2 {
    public final ConverterPresenter presenter;

    public ConvertErrorConsumer(final ConverterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object it) {
        ConverterPresenter presenter = this.presenter;
        // The item must be a Throwable or the cast fails.
        Throwable throwable = (Throwable) it;
        ConverterPresenter.onConvertError(presenter, throwable);
    }
}
