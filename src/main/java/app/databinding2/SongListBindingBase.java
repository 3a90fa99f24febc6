/*
 * Declares a song list layout's view references, an included play-button binding, and the playlist
 * and adapter variables, with the setters left abstract for a subclass. The constructor keeps the
 * included binding and five views. It drops the two dividers, the loading animation and two label
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.model.PlaylistInfo2;
import app.playlist.adapter.PlaylistSongsAdapter;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SongListBindingBase extends ViewDataBinding {

    /**
     * The included binding is registered as contained in this one only when it is non-null.
     */
    public final ServiceItemBase containerPlay;
    public final ImageView icon;
    public final RecyclerView songList;
    public final TextView usernameText;
    public final TextView trackCountText;
    public final TextView titleText;

    /**
     * Direct writes here set no dirty state; setPlaylist and setAdapter are the calls a subclass
     * implements to rebind.
     */
    public PlaylistInfo2 playlist;

    public PlaylistSongsAdapter adapter;

    public SongListBindingBase(Object bindingComponent, View view, int localFieldCount, ServiceItemBase containerPlay, View dividerTopRecycler, View dividerBottomRecycler, ImageView icon, LottieAnimationView loadingAnimation,
                               RecyclerView songList, TextView usernameText, TextView usernameLabel, TextView trackCountText, TextView trackCountLabel, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.containerPlay = containerPlay;
        if (this.containerPlay != null) {
            setContainedBinding(containerPlay);
        }
        this.icon = icon;
        this.songList = songList;
        this.usernameText = usernameText;
        this.trackCountText = trackCountText;
        this.titleText = titleText;
    }

    public abstract void setPlaylist(PlaylistInfo2 playlist);

    public abstract void setAdapter(PlaylistSongsAdapter adapter);

}
