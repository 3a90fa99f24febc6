/*
 * Acts on each Boolean back-press result for the main screen. True finishes the activity; false
 * shows a toast asking for one more back press.
 */
package app.connect;

import android.widget.Toast;

import app.evtevan.R;
import app.evtevan.ui.main.MainActivity;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressConsumer implements Consumer {

    public final MainActivity activity;

    public BackPressConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        Boolean pressedTwice = (Boolean) obj;
        // A null value throws here, so neither branch runs.
        Intrinsics.checkExpressionValueIsNotNull(pressedTwice, "it");
        if (pressedTwice) {
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.press_back_once_again_to_exit), Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
