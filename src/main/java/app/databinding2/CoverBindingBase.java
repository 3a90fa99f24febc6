package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.playlist.model.TrackInfo;

/**
 * Binding base for a track cover with an included song-info layout; the child is linked back to
 * this binding as its container.
 */
public abstract class CoverBindingBase extends ViewDataBinding {
    public final SongBindingBase containerSongInfo;
    public final ImageView songCover;
    public TrackInfo song;

    public CoverBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            SongBindingBase containerSongInfo, ImageView songCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerSongInfo = containerSongInfo;
        if (this.containerSongInfo != null) {
            setContainedBinding(this.containerSongInfo);
        }
        this.songCover = songCover;
    }

    /**
     * Implementations also pass the song on to containerSongInfo during the next binding pass.
     */
    public abstract void setSong(TrackInfo song);

    // The songs adapter binds a row under the name coverItem.
    public TrackInfo getCoverItem() { return song; }
    public void setCoverItem(TrackInfo coverItem) { setSong(coverItem); }
}
