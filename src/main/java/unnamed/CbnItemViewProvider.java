/*
 * Looks up one child TextView inside a stored item view each time it is invoked, using the id to
 * pick which of two view ids to find.
 */
package unnamed;

import android.view.View;

import app.evtevan.R;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CbnItemViewProvider extends Lambda implements Function0 {
    public final int id;
    public final Object itemView;

    public CbnItemViewProvider(int id, Object itemView) {
        super(0);
        this.id = id;
        this.itemView = itemView;
    }

    @Override // Function0
    public final Object invoke() {
        // Id 0 finds cbn_item_notification_count and id 1 finds cbn_item_title, repeating the
        // lookup on every call with nothing cached.
        if (this.id == 0) {
            return (TextView) ((View) this.itemView).findViewById(R.id.cbn_item_notification_count);
        }
        if (this.id == 1) {
            return (TextView) ((View) this.itemView).findViewById(R.id.cbn_item_title);
        }
        // Any other id raises NullPointerException.
        throw null;
    }
}
