// Stand-in for es.dmoral.toasty.Toasty (the Toasty library is not served): each call shows a plain Toast with the
// message instead of the library's styled one.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {

  private Toasty() {
  }

  public static Toast error(Context context, CharSequence message, int duration) {
    return Toast.makeText(context, message, duration);
  }

  public static Toast success(Context context, CharSequence message, int duration) {
    return Toast.makeText(context, message, duration);
  }
}
