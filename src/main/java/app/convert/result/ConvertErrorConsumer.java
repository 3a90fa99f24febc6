/*
 * An Rx error consumer that casts each emitted item to Throwable and hands it, with the captured
 * presenter, to ConverterPresenter.onConvertError.
 */
package app.convert.result;

import io.reactivex.functions.Consumer;

public final class ConvertErrorConsumer implements Consumer {
    public final ConverterPresenter presenter;

    public ConvertErrorConsumer(final ConverterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object it) {
        // An item that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) it;
        ConverterPresenter.onConvertError(presenter, throwable);
    }
}
