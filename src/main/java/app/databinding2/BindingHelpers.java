package app.databinding2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.evtevan.R;
import app.evtevan.service.MusicService;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/**
 * The binding adapters the layouts' bindings call: plain text, the service logo, the playlist
 * pictures, the duration, a top margin and the service icons' state.
 */
public final class BindingHelpers {

    private BindingHelpers() {
    }

    /** Sets the text only when it changed, as TextViewBindingAdapter.setText does. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // The same instance, or null against empty text, changes nothing.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Compared by content, so an equal text skips setText, which would fire text watchers and
        // relayout.
        if (text != null && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }

    /** The logo of the service, none for NONE or null. */
    public static void setServiceLogo(ImageView view, MusicService service) {
        if (service == MusicService.DEEZER) {
            view.setImageResource(R.drawable.ic_deezer);
        } else if (service == MusicService.SPOTIFY) {
            view.setImageResource(R.drawable.ic_spotify);
        } else {
            view.setImageDrawable(null);
        }
    }

    /** The playlist cover, with rounded corners; the placeholder while loading or without a URL. */
    public static void setCover(ImageView view, String url) {
        // Corner radius 12 px, margin 0.
        load(url).transform(new RoundedCornersTransformation(12, 0)).into(view);
    }

    /** The playlist picture as a background, cropped to the view. */
    public static void setBackground(ImageView view, String url) {
        // fit() waits for the view's size, so the picture is scaled to it and cropped.
        load(url).fit().centerCrop().into(view);
    }

    private static RequestCreator load(String url) {
        // Without a URL the placeholder itself is loaded, so no older picture stays in the view.
        if (url == null || url.isEmpty()) {
            return Picasso.get().load(R.drawable.ic_launcher_background);
        }
        return Picasso.get().load(url).placeholder(R.drawable.ic_launcher_background);
    }

    /** A duration in seconds as h:mm:ss, or m:ss under an hour. */
    public static void setDuration(TextView view, int seconds) {
        // E.g. 3725 gives 1:02:05, and 125 gives 2:05.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        setText(view, hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds % 60)
                : String.format("%d:%02d", minutes, seconds % 60));
    }

    /** The view's top margin, in pixels. */
    public static void setMarginTop(View view, float margin) {
        // The cast throws when the parent's layout params have no margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = Math.round(margin);
        // Setting the params again is what makes the view lay out anew.
        view.setLayoutParams(params);
    }

    /** A service icon's selection: an unselected icon is greyed out, as highlightService does. */
    public static void setServiceSelected(ImageView view, boolean selected) {
        view.setSelected(selected);
        if (selected) {
            view.clearColorFilter();
        } else {
            // Opaque mid grey over the icon; clearColorFilter above takes it off again.
            view.setColorFilter(Color.argb(255, 120, 120, 120));
        }
    }
}
