package app.playlist.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback given to the more menu; it asks the fragment to refresh.
 */
public final class CallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final MoreClickHandler parent;

    public CallbackAction(MoreClickHandler moreClickHandler) {
        super(0);
        this.parent = moreClickHandler;
    }

    @Override
    public Unit invoke() {
        Function0<Unit> onRefresh = this.parent.view.onRefresh;
        // A missing onRefresh is skipped, and the result is always Unit.
        if (onRefresh != null) {
            Unit result = onRefresh.invoke();
        }
        return Unit.INSTANCE;
    }
}
