/*
 * Kotlin one-argument callback that forwards a selected tab position to the activity's presenter
 * through onNavigationItemSelected.
 */
package app.connect;

import app.evtevan.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainTabSelectedLambda extends Lambda implements Function1 {

    public final MainActivity activity;

    public MainTabSelectedLambda(MainActivity activity) {
        // Arity 1 matches the single position argument.
        super( 1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Number and its int value passed on; a non-number throws
        // ClassCastException.
        MainActivity.presenterOf(activity).onNavigationItemSelected(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

}
