/*
 * Contract for producing a title string from an Android Context.
 */
package app.evtevan.errors;

import android.content.Context;

public interface TitleProvider {

    String resolveTitle(Context context);
}
