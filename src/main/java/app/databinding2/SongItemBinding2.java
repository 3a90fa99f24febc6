/*
 * Binds one song row to a TrackInfo. setSong stores the track, sets bit 1 and requests a rebind.
 * When bit 1 or the full-rebind bit 2 is set, executeBindings writes the artist and song names and
 * picks the song text color. The color depends on whether the track is a SearchSongResult and, if
 * it is, whether it was found.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;
import app.match.result.SearchSongResult;
import app.playlist.model.TrackInfo;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

public class SongItemBinding2 extends SongBindingBase {

    public static final ViewDataBinding.IncludedLayouts emptyBindingInfo = null;

    /**
     * Null include table and id map: all three views are found by tag, with the root in slot 0,
     * songText in 1 and artistText in 2.
     */
    public static final SparseIntArray idViews = null;

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 1 song, 2 full rebind; it holds -1 until invalidateAll in the constructor sets it to
     * 2.
     */
    public long dirtyFlags = -1L;

    public SongItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, emptyBindingInfo, idViews));
    }

    private SongItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // artistText comes from slot 2 and songText from slot 1, in the base constructor's
        // parameter order.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artistText.setTag(null);
        this.songText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String artistName;
        String songName;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The track is read once into a local, so the names and the color come from the same
        // object.
        TrackInfo trackInfo = this.song;

        // A null track clears both texts and still sets the normal color, since null is no
        // SearchSongResult.
        if ((flags & 3) == 0 || trackInfo == null) {
            artistName = null;
            songName = null;
        } else {
            artistName = trackInfo.getArtistName();
            songName = trackInfo.getSongName();
        }

        if ((flags & 3) != 0) {
            BindingHelpers.setText(this.artistText, artistName);
            BindingHelpers.setText(this.songText, songName);
            // Search results are coloured by whether they were found; other tracks use the normal text color
            Context context = this.songText.getContext();
            int colorId;
            // The instanceof check guards the isFound call, so isFound is never called on a null
            // track.
            if (trackInfo instanceof SearchSongResult) {
                if (trackInfo.isFound()) {
                    colorId = R.color.text_color_okay;
                } else {
                    colorId = R.color.text_color_error;
                }
            } else {
                colorId = R.color.text_color;
            }
            // ContextCompat.getColor turns the resource id into a color int using the view's
            // context.
            this.songText.setTextColor(ContextCompat.getColor(context, colorId));
        }
    }

    /**
     * Bit 1 and property id 1, the same id that setVariable maps to this setter.
     */
    @Override
    public void setSong(TrackInfo trackInfo) {
        this.song = trackInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 2, which mask 3 covers, so the next pass redraws the row even when
     * the song is unchanged.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only property id 1 is accepted; a non-TrackInfo value for it throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1: setSong((TrackInfo) variable); return true;
            default: return false;
        }
    }

    /**
     * Nothing is observed, so the row changes only through setSong or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
