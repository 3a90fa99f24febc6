/*
 * Keeps the message TextView and the current progress value. The animation view is passed in but
 * not stored, and setProgress is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public final TextView progressMessage;
    public Integer progress;

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               LottieAnimationView progressBar, TextView progressMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressMessage = progressMessage;
    }

    public abstract void setProgress(Integer progress);
}
