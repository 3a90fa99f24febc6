/*
 * Holds the two text views of a song row and the current track, and leaves setSong to the
 * subclass, which records a dirty bit and rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.playlist.model.TrackInfo;

public abstract class SongBindingBase extends ViewDataBinding {

    /**
     * A direct assignment skips the rebind; setSong is the call that updates the texts.
     */
    public TrackInfo song;

    public final TextView artistText;
    public final TextView songText;

    public SongBindingBase(Object bindingComponent, View view, int localFieldCount, TextView artistText, TextView songText) {
        super(bindingComponent, view, localFieldCount);
        this.artistText = artistText;
        this.songText = songText;
    }

    public abstract void setSong(TrackInfo song);


}
