package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.model.PlaylistInfo2;
import app.playlist.adapter.PlaylistSongsAdapter;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for a song list layout with an included ServiceItemBase; the included binding gets this
 * binding as its parent.
 */
public abstract class SongListBindingBase extends ViewDataBinding {

    public final ServiceItemBase includedProgress;

    public final ServiceItemBase containerPlay;
    public final ImageView icon;
    public final RecyclerView songList;
    public final TextView labelA;
    public final TextView usernameText;
    public final TextView labelB;
    public final TextView trackCountText;
    public final TextView labelC;
    public final TextView titleText;

    public PlaylistInfo2 playlist;

    public PlaylistSongsAdapter adapter;

    /**
     * The dividers, loading animation and both caption views are accepted but not stored.
     */
    public SongListBindingBase(Object obj, View view, int i, ServiceItemBase includedProgress, View dividerTopRecycler, View dividerBottomRecycler, ImageView icon, LottieAnimationView loadingAnimation,
                               RecyclerView songList, TextView labelA, TextView captionA, TextView labelB, TextView captionB, TextView labelC) {
        super(obj, view, i);
        this.includedProgress = includedProgress;
        this.containerPlay = this.includedProgress;
        if (this.includedProgress != null) {
            setContainedBinding(includedProgress);
        }
        this.icon = icon;
        this.songList = songList;
        this.labelA = labelA;
        this.usernameText = this.labelA;
        this.labelB = labelB;
        this.trackCountText = this.labelB;
        this.labelC = labelC;
        this.titleText = this.labelC;
    }

    public abstract void setPlaylist(PlaylistInfo2 playlist);

    public abstract void setAdapter(PlaylistSongsAdapter adapter);

}
