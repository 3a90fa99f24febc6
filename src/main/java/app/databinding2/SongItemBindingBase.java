/*
 * Holds the playlist card's views, its two included bindings and the current playlist. The
 * included favorite and time bindings are registered as contained bindings when non-null, and the
 * username label view is passed in but not kept. setPlaylist is left to the subclass; setFeedItem
 * and getFeedItem forward to it and to the playlist field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.playlist.model.PlaylistInfo2;

public abstract class SongItemBindingBase extends ViewDataBinding {
    public final ImageView imgMusicService;
    public final ImageView imgPlaylistPicture;
    public final FavoriteCountBase containerFavorite;
    public final TextView txtCreatorUsername;
    public final TextView txtPlaylistTitle;
    public final TimestampBindingBase containerTime;
    public PlaylistInfo2 playlist;

    public SongItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               FavoriteCountBase containerFavorite, TimestampBindingBase containerTime,
                               ImageView imgMusicService, ImageView imgPlaylistPicture, TextView txtCreatorUsername,
                               TextView txtCreatorUsernameLabel, TextView txtPlaylistTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMusicService = imgMusicService;
        this.imgPlaylistPicture = imgPlaylistPicture;
        this.containerFavorite = containerFavorite;
        if (this.containerFavorite != null) {
            setContainedBinding(this.containerFavorite);
        }
        this.containerTime = containerTime;
        if (this.containerTime != null) {
            setContainedBinding(this.containerTime);
        }
        this.txtCreatorUsername = txtCreatorUsername;
        this.txtPlaylistTitle = txtPlaylistTitle;
    }

    public abstract void setPlaylist(PlaylistInfo2 playlist);

    // The adapter binds a row under the name feedItem.
    public PlaylistInfo2 getFeedItem() { return playlist; }
    /**
     * Calling setFeedItem is the same as calling setPlaylist, so it also marks the card dirty and
     * schedules a rebind in SongItemBinding.
     */
    public void setFeedItem(PlaylistInfo2 feedItem) { setPlaylist(feedItem); }
}
