/*
 * Binds one song-cover row. setSong or setVariable stores a TrackInfo, ORs a dirty bit into
 * mDirtyFlags under the object lock and schedules a rebind. executeBindings later reads and clears
 * those bits in one step, pushes the song into the included song-info binding and starts a Picasso
 * load of its cover into songCover. The constructor calls invalidateAll last, so the first pass
 * binds everything, including the included layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playlist.model.TrackInfo;

import app.evtevan.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class CoverBinding extends CoverBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    static {
        // There are three binding slots: 0 is the root ConstraintLayout, 1 is the cover ImageView
        // and 2 is the included item_playlist_song_info layout, whose binding mapBindings places
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_playlist_song_info"}, new int[]{2}, new int[]{R.layout.item_playlist_song_info});
        sViewsWithIds = null;
    }

    public CoverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (SongBindingBase) bindings[2], (ImageView) bindings[1]
        );
        this.songCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setSong racing this pass is either seen now
        // or leaves its bit set for the next pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TrackInfo song = this.song;
        String coverUrl = null;

        // Mask 0x6 joins the song-changed bit 0x2 and the full-invalidate bit 4. For example,
        // after invalidateAll the flags are 4 and 4 & 6 = 4, so the cover reloads even when the
        // song did not change.
        if ((dirtyFlags & 0x6L) != 0) {



                if (song != null) {
                    // read song.coverUrl
                    coverUrl = song.getCoverUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.containerSongInfo.setSong(song);
            RequestCreator request;
            // without any cover URL the placeholder drawable is shown instead
            if (coverUrl == null || coverUrl.length() == 0) {
                // Any null or empty URL loads the placeholder drawable in place of the remote image,
                // at the same 250 by 250 size and with the same transformation.
                request = Picasso.get().load(R.drawable.ic_launcher_background);
                request.resize(250, 250);
                request.transform(new RoundedCornersTransformation(12, 0));
            } else {
                request = Picasso.get().load(coverUrl);
                request.transform(new RoundedCornersTransformation(12, 0));
                request.resize(250, 250);
                request.placeholder(R.drawable.ic_launcher_background);
            }
            request.into(songCover, null);
        }
        // This runs outside the mask check, so pending changes inside the included layout are
        // flushed even when this binding had nothing dirty.
        executeBindingsOn(containerSongInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerSongInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs, because bit 4 alone already makes executeBindings rebind
            // everything.
            this.mDirtyFlags = 4L;
        }
        containerSongInfo.invalidateAll();
        requestRebind();
    }
    @Override
    public void setSong(TrackInfo Song) {
        this.song = Song;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1: setSong((TrackInfo) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
