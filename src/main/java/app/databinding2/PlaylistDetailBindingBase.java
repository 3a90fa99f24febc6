/*
 * Declares the playlist detail screen's view references and its four bindable variables, and
 * leaves the setters abstract for PlaylistDetailBinding2. The constructor keeps twelve of the
 * sixteen views it receives. The two dividers, the creator label and the track-count label are
 * accepted but not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.model.PlaylistInfo2;
import app.playlist.adapter.PlaylistSongsAdapter;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PlaylistDetailBindingBase extends ViewDataBinding {

    public final Button btnShare;
    public final ImageView musicServiceIcon;
    public final ImageView pictureImage;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView tracksList;
    public final TextView creatorText;
    public final TextView descriptionText;
    public final TextView descriptionLabel;
    public final TextView durationText;
    public final TextView durationLabel;
    public final TextView trackCountText;
    public final TextView titleText;

    /**
     * Public and writable, but a direct assignment sets no dirty bit, so the views stay as they
     * are until setShowActions or invalidateAll runs.
     */
    public Boolean showActions;

    protected Boolean showSelection;

    /**
     * Same rule as showActions: setPlaylist and setAdapter are the calls that lead to a rebind.
     */
    public PlaylistInfo2 playlist;

    public PlaylistSongsAdapter adapter;

    /**
     * Views arrive already cast by the subclass from its slot array, and that cast order must
     * match this parameter order.
     */
    public PlaylistDetailBindingBase(Object bindingComponent, View view, int localFieldCount, Button btnShare, View dividerBottomRecycler, View dividerTopRecycler, ImageView musicServiceIcon,
                                     ImageView pictureImage, LottieAnimationView loadingAnimation, RecyclerView tracksList, TextView creatorText, TextView creatorUsernameLabel,
                                     TextView descriptionText, TextView descriptionLabel, TextView durationText, TextView durationLabel, TextView trackCountText, TextView trackCountLabel,
                                     TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.btnShare = btnShare;
        this.musicServiceIcon = musicServiceIcon;
        this.pictureImage = pictureImage;
        this.loadingAnimation = loadingAnimation;
        this.tracksList = tracksList;
        this.creatorText = creatorText;
        this.descriptionText = descriptionText;
        this.descriptionLabel = descriptionLabel;
        this.durationText = durationText;
        this.durationLabel = durationLabel;
        this.trackCountText = trackCountText;
        this.titleText = titleText;
    }

    public abstract void setShowActions(Boolean showActions);

    // Kept behind its setter so that callers writing showSelection rebind the view.
    public Boolean getShowSelection() { return showSelection; }

    public abstract void setShowSelection(Boolean showSelection);

    public abstract void setPlaylist(PlaylistInfo2 playlist);

    public abstract void setAdapter(PlaylistSongsAdapter adapter);
}
