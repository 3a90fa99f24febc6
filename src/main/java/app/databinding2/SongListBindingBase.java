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
    public final ImageView icon;
    public final RecyclerView songList;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;

    public PlaylistInfo2 playlist;

    public PlaylistSongsAdapter adapter;

    /**
     * The dividers, loading animation and both caption views are accepted but not stored.
     */
    public SongListBindingBase(Object obj, View view, int i, ServiceItemBase includedProgress, View dividerTopRecycler, View dividerBottomRecycler, ImageView icon, LottieAnimationView loadingAnimation,
                               RecyclerView songList, TextView labelA, TextView captionA, TextView labelB, TextView captionB, TextView labelC) {
        super(obj, view, i);
        this.includedProgress = includedProgress;
        if (this.includedProgress != null) {
            includedProgress.i_2 = this;
        }
        this.icon = icon;
        this.songList = songList;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
    }

    public abstract void setPlaylist(PlaylistInfo2 playlist);

    public abstract void setAdapter(PlaylistSongsAdapter adapter);

}
