package app.convert.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the dialog's continue button.
 */
public final class ShowNotAvailableDialogAction extends Lambda implements Function1 {
    public final NotAvailableSongsConsumer params;

    /**
     * Only the consumer is kept; message and dialog are not stored.
     */
    public ShowNotAvailableDialogAction(final String message, final androidx.lifecycle.LifecycleOwner dialog, final NotAvailableSongsConsumer consumer) {
        super(1);
        this.params = consumer;
    }

    @Override
    public Object invoke(Object clickedDialog) {
        NotAvailableSongsConsumer consumer = this.params;
        ConverterFragment.convertPlaylist(consumer.fragment, consumer.tracks, consumer.playlistId, consumer.service);
        return Unit.INSTANCE;
    }
}
