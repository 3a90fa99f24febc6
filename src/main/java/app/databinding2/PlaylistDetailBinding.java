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

/**
 * Binding for the playlist detail screen; pending work is tracked as bits in dirtyFlags and
 * applied in a(), so each setter only records a change.
 */
public class PlaylistDetailBinding extends MainScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final ImageView pictureImage;

    /**
     * Starts at -1 so every bit is set until e() resets it to the single rebind bit.
     */
    public long dirtyFlags = -1L;

    static {
        String[] includedLayouts = {"btn_time", "btn_favorite", "btn_convert", "btn_play"};
        // Each index here is the slot in the bindings array that receives the included layout of
        // the same position, e.g. "btn_time" lands in slot 13.
        int[] includedIndexes = {13, 14, 15, 16};
        // 21 matches the view count passed in the public constructor; both must grow together if
        // the layout gains views.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, includedLayouts, includedIndexes, new int[] {R.layout.btn_time, R.layout.btn_favorite, R.layout.btn_convert, R.layout.btn_play});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_creator_username_label, 17);
        sViewsWithIds.put(R.id.txt_number_of_tracks_label, 18);
        sViewsWithIds.put(R.id.divider_top_recycler_view, 19);
        sViewsWithIds.put(R.id.divider_bottom_recycler_view, 20);
    }

    public PlaylistDetailBinding(DataBindingComponent bindingComponent, View v) {
        // Bindings array length 21 must cover the highest slot used, 20 for the bottom divider.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 21, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base constructor.
    private PlaylistDetailBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The slot numbers in these casts must match sIncludes and sViewsWithIds; a mismatch gives
        // a ClassCastException or the wrong view.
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

        iconImage.setTag(null);
        avatarImage.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.pictureImage = (ImageView) bindings[1];
        this.pictureImage.setTag(null);

        emptyAnimation.setTag(null);
        itemList.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        captionText.setTag(null);
        detailText.setTag(null);
        noteText.setTag(null);
        summaryText.setTag(null);
        footerText.setTag(null);

        // Tags the root so a later lookup on this view finds this binding instead of inflating
        // again.
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind, so views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so setters racing with this pass add to the
        // next pass instead of being lost.
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean showLoading = this.showLoading;
        Boolean showContent = this.showContent;
        PlaylistInfo viewModel = this.viewModel;
        PlaylistSongsAdapter frameBinding = this.frameBinding;
        Boolean showError = this.showError;
        Boolean showSuccess = this.showSuccess;
        Boolean showEmpty = this.showEmpty;
        int gone = 8;
        int visible = 0;
        // 0x800 is the full-rebind bit from e(), 0x20 is showContent, so the animation is
        // refreshed on either.
        long contentFlags = flags & 0x820L;
        int animationVisibility;
        if (contentFlags != 0L) {
            boolean contentShown = ViewDataBinding.safeUnbox(showContent);
            if (contentFlags != 0L) {
                // These extra bits only record which branch was taken; nothing below reads them.
                flags |= contentShown ? 8192L : 4096L;
            }
            if (!contentShown) {
                animationVisibility = 8;
            } else {
                animationVisibility = 0;
            }
        } else {
            animationVisibility = 0;
        }

        String pictureUrl = null;
        int favoritesCount;
        String numberOfTracksText;
        int duration;
        String title;
        String description;
        String username;
        com.google.firebase.Timestamp timestampCreate;
        MusicService musicService;
        // 0x40 is the view model bit; a null model shows empty text, zero counts and "0" tracks.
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

            numberOfTracksText = Integer.toString(numberOfTracks);
        } else {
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

        // 0x100 is showError; when shown, subtitle and caption are hidden and the note gets the
        // common margin, otherwise zero.
        long errorFlags = flags & 0x900L;
        int errorVisibility;
        float noteMargin;
        if (errorFlags != 0L) {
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

            // Error shown means 8 (GONE), the reverse of the other flags.
            errorVisibility = errorShown ? 8 : 0;

            Resources resources;
            int dimenId;
            if (errorShown) {
                resources = noteText.getResources();
                dimenId = R.dimen.margin_common;
            } else {
                resources = noteText.getResources();
                dimenId = R.dimen.zero;
            }
            noteMargin = resources.getDimension(dimenId);
        } else {
            errorVisibility = 0;
            noteMargin = 0.0F;
        }

        // 0x200 is showSuccess; a false or null value hides the icon with GONE.
        long successFlags = flags & 0xa00L;
        int successVisibility;
        if (successFlags != 0L) {
            boolean successShown = ViewDataBinding.safeUnbox(showSuccess);
            if (successFlags != 0L) {
                flags |= successShown ? 524288L : 262144L;
            }

            successVisibility = successShown ? 0 : gone;
        } else {
            successVisibility = 0;
        }

        // 0x400 is showEmpty; false or null gives 4 (INVISIBLE), which keeps the container's space
        // in the layout.
        long emptyFlags = flags & 0xc00L;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            boolean emptyShown = ViewDataBinding.safeUnbox(showEmpty);
            if (emptyFlags != 0L) {
                flags |= emptyShown ? 131072L : 65536L;
            }

            emptyVisibility = !emptyShown ? 4 : visible;
        } else {
            emptyVisibility = 0;
        }

        if ((flags & 0xa00L) != 0L) {
            iconImage.setVisibility(successVisibility);
        }

        if ((flags & 0xc00L) != 0L) {
            progressBinding.container.setVisibility(emptyVisibility);
            progressBinding.setPlaying(showEmpty);
        }

        if ((0x840L & flags) != 0L) {
            progressBinding.setCount(Integer.valueOf(favoritesCount));
            listBinding.setService(musicService);
            footerBinding.setTimestamp(timestampCreate);
            BindingHelpers.setCover(avatarImage, pictureUrl);
            BindingHelpers.setBackground(pictureImage, pictureUrl);
            // Title text shows the username and footer text shows the title; the field names do
            // not follow the data.
            BindingHelpers.setText(titleText, (CharSequence) username);
            BindingHelpers.setText(subtitleText, (CharSequence) description);
            BindingHelpers.setDuration(detailText, duration);
            BindingHelpers.setText(summaryText, (CharSequence) numberOfTracksText);
            BindingHelpers.setText(footerText, (CharSequence) title);
        }

        if ((0x810L & flags) != 0L) {
            progressBinding.setForward(showLoading);
        }

        if ((0x820L & flags) != 0L) {
            emptyAnimation.setVisibility(animationVisibility);
        }

        if ((0x880L & flags) != 0L) {
            itemList.setAdapter(frameBinding);
        }

        if ((flags & 0x900L) != 0L) {
            subtitleText.setVisibility(errorVisibility);
            captionText.setVisibility(errorVisibility);
            BindingHelpers.setMarginTop(noteText, noteMargin);
        }

        // Included bindings run their own pending work after this screen's values have been pushed
        // into them.
        executeBindingsOn(footerBinding);
        executeBindingsOn(progressBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(listBinding);
    }

    @Override
    public void setFrameBinding(PlaylistSongsAdapter a) {
        this.frameBinding = a;
        synchronized(this) {
            // Bit 0x80 is the adapter; each setter uses its own bit from 0x10 to 0x400.
            this.dirtyFlags |= 128L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlaylistInfo a) {
        this.viewModel = a;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean a) {
        this.showEmpty = a;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }

        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setShowError(Boolean a) {
        this.showError = a;
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShowLoading(Boolean a) {
        this.showLoading = a;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Dirty if this binding or any included binding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (footerBinding.hasPendingBindings()) {
            return true;
        } else if (progressBinding.hasPendingBindings()) {
            return true;
        } else if (headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return listBinding.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only the full-rebind bit 0x800, which every mask in
            // a() includes.
            this.dirtyFlags = 2048L;
        }

        footerBinding.invalidateAll();
        progressBinding.invalidateAll();
        headerBinding.invalidateAll();
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setShowContent(Boolean a) {
        this.showContent = a;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShowSuccess(Boolean a) {
        this.showSuccess = a;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3: setFrameBinding((PlaylistSongsAdapter) variable); return true;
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
        return false;
    }
}
