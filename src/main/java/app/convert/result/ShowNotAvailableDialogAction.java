/*
 * Click handler for the dialog's continue button. It starts conversion with the tracks, title and
 * service held by the consumer that built the dialog.
 */
package app.convert.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowNotAvailableDialogAction extends Lambda implements Function1 {
    public final NotAvailableSongsConsumer consumer;

    /**
     * Only the consumer is kept; message and lifecycle owner are not stored.
     */
    public ShowNotAvailableDialogAction(final String message, final androidx.lifecycle.LifecycleOwner lifecycleOwner, final NotAvailableSongsConsumer consumer) {
        super(1);
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object clickedDialog) {
        // The clicked dialog argument is ignored, and the result is always Unit.
        ConverterFragment.convertPlaylist(consumer.fragment, consumer.tracks, consumer.playlistTitle, consumer.service);
        return Unit.INSTANCE;
    }
}
