/*
 * Holds the root ConstraintLayout, icon and name views from a subclass constructor. It also keeps
 * the MusicService value, whose setter the subclass implements to style those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.evtevan.service.MusicService;

public abstract class ServiceItemBase extends ViewDataBinding {

    public final ConstraintLayout btnPlay;
    public final ImageView iconImage;
    public final TextView nameText;

    public MusicService service;

    public ServiceItemBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout btnPlay, ImageView iconImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.btnPlay = btnPlay;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public abstract void setService(MusicService service);
}
