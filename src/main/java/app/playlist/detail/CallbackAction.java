package app.playlist.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback given to the more menu; it runs the fragment's onDeleted after a delete.
 */
public final class CallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final MoreClickHandler parent;

    public CallbackAction(MoreClickHandler moreClickHandler) {
        super(0);
        this.parent = moreClickHandler;
    }

    @Override
    public Unit invoke() {
        Function0<Unit> onDeleted = this.parent.view.onDeleted;
        // A missing onDeleted is skipped, and the result is always Unit.
        if (onDeleted != null) {
            onDeleted.invoke();
        }
        return Unit.INSTANCE;
    }
}
