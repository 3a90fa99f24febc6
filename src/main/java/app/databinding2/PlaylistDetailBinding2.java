/*
 * Binds the playlist detail screen to four variables: showActions, showSelection, playlist and
 * adapter. Each setter records one bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, works out visibilities, a margin and display strings,
 * and writes only the views whose bit, or the full-rebind bit 16, is set. The constructor finds 18
 * views once from the mapped slot array, with slots 13 to 17 found by id. Nothing is observed for
 * in-place changes, so the views follow the variables only through the setters and invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.evtevan.R;
import app.playlist.model.PlaylistInfo2;
import app.evtevan.service.MusicService;
import app.playlist.adapter.PlaylistSongsAdapter;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

public class PlaylistDetailBinding2 extends PlaylistDetailBindingBase {

    /**
     * The layout has no includes, so the mapper gets no include table.
     */
    public static final ViewDataBinding.IncludedLayouts emptyBindingInfo = null;

    /**
     * Maps static layout ids to slots 13 to 17 of the 18-entry view array, for views without any
     * binding expression.
     */
    public static final SparseIntArray idViews = new SparseIntArray();

    public final ConstraintLayout rootLayout;
    public final ImageView artworkImage;

    /**
     * Bits: 1 showActions, 2 showSelection, 4 playlist, 8 adapter, 16 full rebind; it holds -1
     * until invalidateAll in the constructor sets it to 16.
     */
    public long dirtyFlags = -1L;

    static {
        idViews.put(R.id.txt_creator_username_label, 13);
        idViews.put(R.id.txt_number_of_tracks_label, 14);
        idViews.put(R.id.divider_top_recycler_view, 15);
        idViews.put(R.id.divider_bottom_recycler_view, 16);
        idViews.put(R.id.btn_share, 17);
    }

    public PlaylistDetailBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 18 slots: tagged views at 0 to 12 and id-mapped ones at 13 to 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, emptyBindingInfo, idViews));
    }

    /**
     * The cast order follows the base constructor's parameters. For example, descriptionText comes
     * from slot 6 and its label from slot 5, durationText from 8 and its label from 7, and the
     * dividers from 16 and 15.
     */
    private PlaylistDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot indices must match the layout's tagged and id-mapped views; any mismatched index
        // casts the wrong view or throws ClassCastException.
        super(bindingComponent, view, 0, (Button) bindings[17], (View) bindings[16], (View) bindings[15], (ImageView) bindings[10], (ImageView) bindings[2], (LottieAnimationView) bindings[12], (RecyclerView) bindings[11], (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[3]);
        // Clears binding tags only on views that carry expressions; the id-mapped views in slots
        // 13 to 17 are left alone.
        this.musicServiceIcon.setTag(null);
        this.pictureImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artworkImage = (ImageView) bindings[1];
        this.artworkImage.setTag(null);
        this.loadingAnimation.setTag(null);
        this.tracksList.setTag(null);
        this.creatorText.setTag(null);
        this.descriptionText.setTag(null);
        this.descriptionLabel.setTag(null);
        this.durationText.setTag(null);
        this.durationLabel.setTag(null);
        this.trackCountText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key so it can be
        // looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 16 and schedules the first pass, once every view field above has been assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        float durationLabelMargin;
        long flags;
        // Takes and clears the dirty flags together so any setter that runs during binding is not
        // lost and triggers another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Snapshot of the variables, so one pass uses one consistent set of values.
        Boolean actions = this.showActions;
        Boolean selection = this.showSelection;
        PlaylistInfo2 playlistInfo2 = this.playlist;
        PlaylistSongsAdapter playlistSongsAdapter = this.adapter;

        // When actions are shown, the description and its label are hidden and the duration label gets its margin
        int descriptionVisibility = View.VISIBLE;
        // Mask 17 means showActions changed or the initial bind; any null Boolean is passed to the
        // unboxing helper instead of being unboxed here.
        if ((flags & 17) != 0) {
            // safeUnbox gives false for null, so with showActions unset the description stays
            // VISIBLE and the label margin is R.dimen.zero. With TRUE, both become GONE and
            // margin_common is resolved to pixels by getDimension.
            boolean actionsShown = ViewDataBinding.safeUnbox(actions);
            descriptionVisibility = actionsShown ? View.GONE : View.VISIBLE;
            durationLabelMargin = this.durationLabel.getResources().getDimension(actionsShown ?
                    R.dimen.margin_common : R.dimen.zero);
        } else {
            // This value is never applied, because the margin is set only under the same mask 17.
            durationLabelMargin = 0.0f;
        }
        // The Lottie loading view is VISIBLE only when showSelection is TRUE; null or FALSE gives
        // GONE. The result is applied only under mask 18.
        int loadingVisibility = ((flags & 18) == 0 || ViewDataBinding.safeUnbox(selection)) ? View.VISIBLE : View.GONE;

        // Defaults kept when the playlist is null while bit 4 or 16 is set: the texts are cleared,
        // the duration is 0 and the track count reads "0".
        MusicService musicService = null;
        String pictureUrl = null;
        String creatorName = null;
        String description = null;
        String title = null;
        String numTracksText = null;
        int numTracks = 0;
        int duration = 0;
        if ((flags & 20) != 0) {
            if (playlistInfo2 != null) {
                duration = playlistInfo2.getDuration();
                pictureUrl = playlistInfo2.getPictureUrl();
                creatorName = playlistInfo2.getOriginalCreatorName();
                title = playlistInfo2.getTitle();
                musicService = playlistInfo2.getMusicService();
                numTracks = playlistInfo2.getNumberOfTracks();
                description = playlistInfo2.getDescription();
            }
            // Sits outside the null check, so a missing playlist still yields the string "0"
            // rather than null.
            numTracksText = Integer.toString(numTracks);
        }

        // Uses the same mask as the block above, so only values just read from the playlist, or
        // their defaults, are written; the cover and the background share pictureUrl.
        if ((flags & 20) != 0) {
            BindingHelpers.setServiceLogo(this.musicServiceIcon, musicService);
            BindingHelpers.setCover(this.pictureImage, pictureUrl);
            BindingHelpers.setBackground(this.artworkImage, pictureUrl);
            BindingHelpers.setText(this.creatorText, creatorName);
            BindingHelpers.setText(this.descriptionText, description);
            // The raw int duration is passed on, and BindingHelpers.setDuration formats it.
            BindingHelpers.setDuration(this.durationText, duration);
            BindingHelpers.setText(this.trackCountText, numTracksText);
            BindingHelpers.setText(this.titleText, title);
        }

        if ((18 & flags) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((24 & flags) != 0) {
            // Mask 24 means adapter changed or the initial bind; any null adapter is set as-is.
            this.tracksList.setAdapter(playlistSongsAdapter);
        }
        // Applied after the content; the description text and its label share one visibility
        // value.
        if ((flags & 17) != 0) {
            this.descriptionText.setVisibility(descriptionVisibility);
            this.descriptionLabel.setVisibility(descriptionVisibility);
            BindingHelpers.setMarginTop(this.durationLabel, durationLabelMargin);
        }
    }

    /**
     * Bit 8 and property id 3, the same id that setVariable maps to this setter.
     */
    @Override
    public void setAdapter(PlaylistSongsAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        // Schedules the rebind rather than running it here, so several setters in sequence cause one
        // pass.
        super.requestRebind();
    }

    /**
     * Bit 4, property id 9. Playlist fields are read only in executeBindings, so in-place edits
     * show only after this setter or invalidateAll runs again.
     */
    @Override
    public void setPlaylist(PlaylistInfo2 playlist) {
        this.playlist = playlist;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 1, property id 5; drives the description visibility and the duration label margin.
     */
    @Override
    public void setShowActions(Boolean showActions) {
        this.showActions = showActions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 2, property id 16; drives the loadingAnimation visibility.
     */
    @Override
    public void setShowSelection(Boolean showSelection) {
        this.showSelection = showSelection;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * This layout has no included bindings, so only its own flags are checked.
     */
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
     * Replaces the flags with 16, which every mask in executeBindings contains, so the next pass
     * rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Dispatches by property id; an unlisted id returns false, and a value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3: setAdapter((PlaylistSongsAdapter) variable); return true;
            case 5: setShowActions((Boolean) variable); return true;
            case 9: setPlaylist((PlaylistInfo2) variable); return true;
            case 16: setShowSelection((Boolean) variable); return true;
            default: return false;
        }
    }

    /**
     * No observable objects are registered, so only setters and invalidateAll cause rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
