/*
 * Turns each emitted Integer count into a whole percentage of total and writes it to the view
 * binding through setTrackCount.
 */
package app.convert.result;

import app.databinding2.ConvertBindingBase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ConvertProgressConsumer implements Consumer {
    public final ConverterPresenter presenter;
    public final int total;

    public ConvertProgressConsumer(final ConverterPresenter presenter, final int total) {
        this.presenter = presenter;
        this.total = total;
    }

    @Override
    public void accept(Object it) {
        // Integer math multiplies before dividing to keep precision, e.g. 3 of 8 gives 300 / 8 =
        // 37; a total of zero throws ArithmeticException.
        int progress = ((Integer) it).intValue() * 100 / this.total;
        ConvertBindingBase binding = this.presenter.view.binding;
        if (binding != null) {
            binding.setTrackCount(progress);
            return;
        }
        // Reached only when binding is null; it throws instead of updating.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
}
