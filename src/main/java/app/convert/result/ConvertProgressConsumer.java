package app.convert.result;

import app.databinding2.ConvertBindingBase;

import kotlin.jvm.internal.Intrinsics;

import m.d.x.e_2;

public final class ConvertProgressConsumer<T> implements e_2 {
    public final ConverterPresenter presenter;
    public final int total;

    public ConvertProgressConsumer(final ConverterPresenter presenter, final int total) {
        this.presenter = presenter;
        this.total = total;
    }

    @Override
    public void a(Object it) {
        int progress = ((Integer) it).intValue() * 100 / this.total;
        ConvertBindingBase binding = ((ConverterFragment) this.presenter.view).binding;
        // binding must be set before progress arrives, or an uninitialized property error is
        // thrown.
        if (binding != null) {
            binding.setTrackCount(progress);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
}
