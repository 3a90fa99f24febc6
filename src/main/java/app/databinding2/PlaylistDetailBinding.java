/*
 * Drives the playlist detail screen from seven variables: an adapter, a PlaylistInfo view model
 * and five Boolean state flags. Each setter stores its value, ORs its own bit into dirtyFlags,
 * notifies the property id that setVariable also maps, and requests a rebind. executeBindings then
 * snapshots and clears the flags. For each group whose bit or the full-rebind bit 0x800 is set, it
 * derives visibilities, texts or a margin and writes them to this screen's views and container
 * bindings. Finally it runs those bindings' pending work in the same pass.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.model.PlaylistInfo;
import app.evtevan.service.MusicService;
import app.playlist.adapter.PlaylistSongsAdapter;
import app.evtevan.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.Timestamp;

/**
 * Binding for the playlist detail screen; pending work is tracked as bits in dirtyFlags and
 * applied in executeBindings(), so each setter only records its change.
 */
public class PlaylistDetailBinding extends MainScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final ImageView imgPlaylistBackground;

    /**
     * Starts at -1 so every bit is set until invalidateAll() resets it to the single rebind bit.
     */
    public long dirtyFlags = -1L;

    static {
        // Four included layouts sit under the view in slot 0 and take slots 13 to 16 of the
        // bindings array, paired by position with their layout resources.
        String[] includedLayouts = {"btn_time", "btn_favorite", "btn_convert", "btn_play"};
        int[] includedIndexes = {13, 14, 15, 16};
        // 21 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, includedLayouts, includedIndexes, new int[] {R.layout.btn_time, R.layout.btn_favorite, R.layout.btn_convert, R.layout.btn_play});
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 20 are views found by id rather than by binding tag; none of them is written
        // in executeBindings.
        sViewsWithIds.put(R.id.txt_creator_username_label, 17);
        sViewsWithIds.put(R.id.txt_number_of_tracks_label, 18);
        sViewsWithIds.put(R.id.divider_top_recycler_view, 19);
        sViewsWithIds.put(R.id.divider_bottom_recycler_view, 20);
    }

    public PlaylistDetailBinding(DataBindingComponent bindingComponent, View v) {
        // mapBindings walks the inflated tree once and returns an array of 21 entries, each view
        // or included binding at its slot.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 21, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base constructor.
    private PlaylistDetailBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The slot numbers in these casts must match sIncludes and sViewsWithIds; any mismatch throws
        // ClassCastException or gives the wrong view.
        super(bindingComponent, v, 4, (ImageView) bindings[4],
                (ConverterBinding) bindings[15],
                (ProgressBinding) bindings[14],
                (ServiceItemBase) bindings[16],
                (TimestampBindingBase) bindings[13],
                (View) bindings[20],
                (View) bindings[19],
                (ImageView) bindings[2],
                (LottieAnimationView) bindings[12],
                (RecyclerView) bindings[11],
                (TextView) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[18],
                (TextView) bindings[3]);

        // Views mapped by binding tag have that tag cleared now that the array holds them.
        btnMore.setTag(null);
        imgPlaylistPicture.setTag(null);

        // rootLayout and imgPlaylistBackground are held here rather than in the base class; slots
        // 0 and 1 are the only ones this class casts for itself.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.imgPlaylistBackground = (ImageView) bindings[1];
        this.imgPlaylistBackground.setTag(null);

        progressBar.setTag(null);
        recyclerView.setTag(null);
        txtCreatorUsername.setTag(null);
        txtDescription.setTag(null);
        txtDescriptionLabel.setTag(null);
        txtDuration.setTag(null);
        txtDurationLabel.setTag(null);
        txtNumberOfTracks.setTag(null);
        txtPlaylistTitle.setTag(null);

        // Tags the root so any later lookup on this view finds this binding instead of inflating
        // again.
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last because it calls invalidateAll on containerTime, containerFavorite,
        // containerConvert and containerPlay, which must already be assigned, and then schedules
        // the first full pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Flags are taken and zeroed together under the lock, so a setter that runs during
            // this pass sets its bit again for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Every variable is read once into a local after the snapshot, so all views in one pass
        // see the same values.
        Boolean showLoading = this.showLoading;
        Boolean showContent = this.showContent;
        PlaylistInfo viewModel = this.viewModel;
        PlaylistSongsAdapter adapter = this.adapter;
        Boolean showError = this.showError;
        Boolean showSuccess = this.showSuccess;
        Boolean showEmpty = this.showEmpty;
        // 0x800 is the full-rebind bit from invalidateAll(), 0x20 is showContent, so the animation is
        // refreshed on either.
        long contentFlags = flags & 0x820L;
        int animationVisibility;
        if (contentFlags != 0L) {
            // safeUnbox turns a null showContent into false, so the progress bar is GONE until
            // showContent is TRUE; for example, null gives GONE and TRUE gives VISIBLE.
            boolean contentShown = ViewDataBinding.safeUnbox(showContent);
            if (contentFlags != 0L) {
                flags |= contentShown ? 8192L : 4096L;
            }
            if (!contentShown) {
                animationVisibility = View.GONE;
            } else {
                animationVisibility = View.VISIBLE;
            }
        } else {
            // Not applied in this case, because progressBar is written only under the same 0x820
            // mask.
            animationVisibility = View.VISIBLE;
        }

        String pictureUrl = null;
        int favoritesCount;
        String numberOfTracksText;
        int duration;
        String title;
        String description;
        String username;
        Timestamp timestampCreate;
        MusicService musicService;
        // 0x40 is the view model bit; while viewModel is null, texts are empty, counts zero and tracks "0".
        if ((flags & 0x840L) != 0L) {
            int numberOfTracks;
            if (viewModel != null) {
                duration = viewModel.getDuration();
                pictureUrl = viewModel.getPictureUrl();
                title = viewModel.getTitle();
                description = viewModel.getDescription();
                username = viewModel.getUsername();
                favoritesCount = viewModel.getFavoritesCount();
                timestampCreate = viewModel.getTimestampCreate();
                musicService = viewModel.getMusicService();
                numberOfTracks = viewModel.getNumberOfTracks();
            } else {
                title = null;
                description = null;
                username = null;
                timestampCreate = null;
                musicService = null;
                numberOfTracks = 0;
                duration = 0;
                favoritesCount = 0;
            }

            // Converting after the branch keeps one path for both cases; for example, 24 tracks
            // becomes "24".
            numberOfTracksText = Integer.toString(numberOfTracks);
        } else {
            // None of these values is written here, because every view they feed is updated only
            // under the same 0x840 mask, which is clear in this branch.
            pictureUrl = null;
            title = null;
            description = null;
            username = null;
            timestampCreate = null;
            numberOfTracksText = null;
            musicService = null;
            duration = 0;
            favoritesCount = 0;
        }

        // 0x100 is showError; when shown, the description and its label are hidden and the duration
        // label gets the common margin, otherwise zero.
        long errorFlags = flags & 0x900L;
        int errorVisibility;
        float durationLabelMargin;
        if (errorFlags != 0L) {
            // safeUnbox maps null to false, so an unset showError keeps the description visible
            // with a zero top margin on the duration label.
            boolean errorShown = ViewDataBinding.safeUnbox(showError);
            if (errorFlags != 0L) {
                long visibilityFlags;
                long marginFlags;
                if (errorShown) {
                    visibilityFlags = flags | 0x8000L;
                    marginFlags = 2097152L;
                } else {
                    visibilityFlags = flags | 0x4000L;
                    marginFlags = 1048576L;
                }
                flags = visibilityFlags | marginFlags;
            }

            errorVisibility = errorShown ? View.GONE : View.VISIBLE;

            Resources resources;
            int dimenId;
            if (errorShown) {
                resources = txtDurationLabel.getResources();
                dimenId = R.dimen.margin_common;
            } else {
                resources = txtDurationLabel.getResources();
                dimenId = R.dimen.zero;
            }
            // getDimension returns the dimension in pixels as a float, which
            // BindingHelpers.setMarginTop receives below.
            durationLabelMargin = resources.getDimension(dimenId);
        } else {
            // Not applied in this case: the description views and the margin are written only
            // under the same 0x900 mask.
            errorVisibility = View.VISIBLE;
            durationLabelMargin = 0.0F;
        }

        // 0x200 is showSuccess; any false or null value hides the icon with GONE.
        long successFlags = flags & 0xa00L;
        int successVisibility;
        if (successFlags != 0L) {
            boolean successShown = ViewDataBinding.safeUnbox(showSuccess);
            if (successFlags != 0L) {
                flags |= successShown ? 524288L : 262144L;
            }

            successVisibility = successShown ? View.VISIBLE : View.GONE;
        } else {
            // Not applied in this case, since btnMore is updated only under the 0xa00 mask.
            successVisibility = View.VISIBLE;
        }

        // 0x400 is showEmpty; false or null gives 4 (INVISIBLE), which keeps the favorite button's space
        // in the layout.
        long emptyFlags = flags & 0xc00L;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            boolean emptyShown = ViewDataBinding.safeUnbox(showEmpty);
            if (emptyFlags != 0L) {
                flags |= emptyShown ? 131072L : 65536L;
            }

            emptyVisibility = !emptyShown ? View.INVISIBLE : View.VISIBLE;
        } else {
            emptyVisibility = View.VISIBLE;
        }

        // Each write below uses the same mask as the value it depends on, so a view is touched
        // only when its source variable or the full rebind changed.
        if ((flags & 0xa00L) != 0L) {
            btnMore.setVisibility(successVisibility);
        }

        if ((flags & 0xc00L) != 0L) {
            containerFavorite.btnFavorite.setVisibility(emptyVisibility);
            containerFavorite.setPlaying(showEmpty);
        }

        // All values derived from the view model move together. The picture URL feeds both the
        // cover and the background image, and the count, service and timestamp go to
        // containerFavorite, containerPlay and containerTime.
        if ((0x840L & flags) != 0L) {
            containerFavorite.setCount(favoritesCount);
            containerPlay.setService(musicService);
            containerTime.setTimestamp(timestampCreate);
            BindingHelpers.setCover(imgPlaylistPicture, pictureUrl);
            BindingHelpers.setBackground(imgPlaylistBackground, pictureUrl);
            BindingHelpers.setText(txtCreatorUsername, username);
            BindingHelpers.setText(txtDescription, description);
            BindingHelpers.setDuration(txtDuration, duration);
            BindingHelpers.setText(txtNumberOfTracks, numberOfTracksText);
            BindingHelpers.setText(txtPlaylistTitle, title);
        }

        if ((0x810L & flags) != 0L) {
            containerFavorite.setForward(showLoading);
        }

        if ((0x820L & flags) != 0L) {
            progressBar.setVisibility(animationVisibility);
        }

        if ((0x880L & flags) != 0L) {
            // The adapter is also set on the full rebind, so the RecyclerView gets whatever
            // adapter was stored before the first pass, possibly null.
            recyclerView.setAdapter(adapter);
        }

        if ((flags & 0x900L) != 0L) {
            txtDescription.setVisibility(errorVisibility);
            txtDescriptionLabel.setVisibility(errorVisibility);
            BindingHelpers.setMarginTop(txtDurationLabel, durationLabelMargin);
        }

        // These four bindings were just given new values; executeBindingsOn runs their pending
        // bindings now, so they update in this same pass instead of later.
        executeBindingsOn(containerTime);
        executeBindingsOn(containerFavorite);
        executeBindingsOn(containerConvert);
        executeBindingsOn(containerPlay);
    }

    @Override
    public void setAdapter(PlaylistSongsAdapter adapter) {
        // Bit 0x80 is checked only by the recyclerView.setAdapter write, together with the
        // full-rebind bit.
        this.adapter = adapter;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlaylistInfo viewModel) {
        // Bit 0x40 refreshes every text, image and container value derived from the view model in
        // the next pass.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean showEmpty) {
        // Bit 0x400 drives the favorite button visibility and containerFavorite.setPlaying.
        this.showEmpty = showEmpty;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }

        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setShowError(Boolean showError) {
        // Bit 0x100 drives the description visibility and the duration label margin.
        this.showError = showError;
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShowLoading(Boolean showLoading) {
        // Bit 0x10 is checked only for containerFavorite.setForward.
        this.showLoading = showLoading;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first; otherwise the screen is still pending while
        // any of the four container bindings has work.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (containerTime.hasPendingBindings()) {
            return true;
        } else if (containerFavorite.hasPendingBindings()) {
            return true;
        } else if (containerConvert.hasPendingBindings()) {
            return true;
        } else {
            return containerPlay.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only the full-rebind bit 0x800, which every mask in
            // executeBindings() includes.
            this.dirtyFlags = 2048L;
        }

        // The container bindings are invalidated as well, so a full rebind also refreshes their
        // views when executeBindingsOn runs them.
        containerTime.invalidateAll();
        containerFavorite.invalidateAll();
        containerConvert.invalidateAll();
        containerPlay.invalidateAll();
        requestRebind();
    }

    @Override
    public void setShowContent(Boolean showContent) {
        // Bit 0x20 controls the progress bar visibility.
        this.showContent = showContent;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShowSuccess(Boolean showSuccess) {
        // Bit 0x200 controls the btnMore visibility.
        this.showSuccess = showSuccess;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each case casts to its variable's type, so a mismatched object throws
        // ClassCastException; an unknown id returns false, so the caller knows this layout lacks
        // that variable.
        switch (variableId) {
            case 3: setAdapter((PlaylistSongsAdapter) variable); return true;
            case 5: setShowError((Boolean) variable); return true;
            case 6: setShowSuccess((Boolean) variable); return true;
            case 9: setViewModel((PlaylistInfo) variable); return true;
            case 12: setShowEmpty((Boolean) variable); return true;
            case 16: setShowContent((Boolean) variable); return true;
            case 18: setShowLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every local field id, so no field change marks this binding dirty;
        // updates come only through the setters.
        return false;
    }
}
