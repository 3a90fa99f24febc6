/*
 * Binds the convert screen's views to seven variables and to two included layouts. Each setter
 * stores its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose bit, or the
 * full-rebind bit 512, is set. The included music-services and progress bindings come from the
 * base class fields and are bound, checked for pending work and invalidated together with this
 * one. Views are found once, in the constructor, from slot numbers shared by the static include
 * table and the id map.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.evtevan.R;
import app.playlist.model.PlaylistInfo2;
import app.evtevan.service.MusicService;
import app.playlist.adapter.PlaylistSongsAdapter;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

public class ConvertBinding extends ConvertBindingBase {

    /**
     * Include table sized to the 16 view slots that mapBindings fills; it tells the mapper which
     * slots get nested bindings instead of plain views.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the layout ids of views with no binding expression to slots 10 to 15, so mapBindings
     * places them by id rather than by tag.
     */
    public static final SparseIntArray idViews;

    public final ConstraintLayout rootLayout;
    public final ImageView imgPlaylistBackground;

    /**
     * Pending-change bits: 4 showFoundOnly, 8 trackCount, 16 showNotFound, 32 musicService, 64
     * playlist, 128 adapter, 256 title, 512 full rebind. It holds -1 (every bit set) until
     * invalidateAll at the end of the constructor replaces it with 512.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0 holds two includes: music_services in slot 8 and container_progress in slot 9,
        // from the 16-slot view array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0, new String[]{"music_services", "container_progress"}, new int[]{8, 9},
                new int[]{R.layout.music_services, R.layout.container_progress});

        idViews = new SparseIntArray();
        idViews.put(R.id.txt_number_of_tracks_label, 10);
        idViews.put(R.id.divider_top_recycler_view, 11);
        idViews.put(R.id.divider_bottom_recycler_view, 12);
        idViews.put(R.id.txt_choose_a_destination, 13);
        idViews.put(R.id.cb_show_not_found_songs, 14);
        idViews.put(R.id.btn_convert, 15);
    }

    /**
     * mapBindings walks the inflated view tree once and returns the 16-slot array that the private
     * constructor casts from, so every slot number used there must be below 16.
     */
    public ConvertBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includedLayouts, idViews));
    }

    private ConvertBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The value 2 is the local field count handed to ViewDataBinding. Slots 0 to 7 hold tagged
        // views, 8 and 9 the includes, and 10 to 15 the id-mapped views, in the base constructor's
        // parameter order.
        super(bindingComponent, view, 2, (Button) bindings[15], (AppCompatCheckBox) bindings[14], (MusicServicesBindingBase) bindings[8], (ProgressBindingBase) bindings[9], (View) bindings[12], (View) bindings[11],
                (ImageView) bindings[5], (ImageView) bindings[2], (LottieAnimationView) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[3]);
        // Clears the binding tags on the views that carry expressions, once mapBindings has
        // already used those tags to find them.
        this.imgMusicServiceSource.setTag(null);
        this.imgPlaylistPicture.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgPlaylistBackground = (ImageView) bindings[1];
        this.imgPlaylistBackground.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.txtNumberOfTracks.setTag(null);
        this.txtPlaylistTitle.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key so it can be
        // looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come after every view field is assigned, because invalidateAll also invalidates
        // both includes and then schedules the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String pictureUrl;
        long flags;
        // Copying and then zeroing the flags in one lock means a setter that runs during this pass
        // sets a fresh bit and gets its own pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each variable is read into a local once, so the whole pass works from one consistent set
        // of values.
        Boolean foundOnly = this.showFoundOnly;
        Integer count = this.trackCount;
        Boolean notFound = this.showNotFound;
        MusicService musicService = this.musicService;
        PlaylistInfo2 playlistInfo2 = this.playlist;
        PlaylistSongsAdapter playlistSongsAdapter = this.adapter;
        String title = this.title;

        String playlistTitle = null;
        // Computed on every pass but applied only under mask 516 (bit 4 or 512). safeUnbox turns a
        // null Boolean into false, so on the first bind with showFoundOnly unset the progress
        // include gets GONE, while TRUE gives VISIBLE.
        int containerProgressVisibility = ((flags & 516) == 0 || ViewDataBinding.safeUnbox(foundOnly)) ? View.VISIBLE : View.GONE;

        // Same rule under mask 528 for the Lottie progressBar: showNotFound null or FALSE gives
        // GONE.
        int progressBarVisibility = ((flags & 528) == 0 || ViewDataBinding.safeUnbox(notFound)) ? View.VISIBLE : View.GONE;
        // Only the picture URL and title are read from the playlist; with no playlist both are
        // set to null in the views.
        if ((flags & 576) != 0 && playlistInfo2 != null) {
            pictureUrl = playlistInfo2.getPictureUrl();
            playlistTitle = playlistInfo2.getTitle();
        } else {
            pictureUrl = null;
        }

        if ((516 & flags) != 0) {
            // Visibility is applied to the view inside the included progress binding, not to any view
            // of this layout.
            this.containerProgress.getRoot().setVisibility(containerProgressVisibility);
        }
        if ((flags & 520) != 0) {
            // The Integer is passed through unchanged, so any null count reaches the progress
            // binding as null.
            this.containerProgress.setProgress(count);
        }
        // Runs for bit 32 or 512; BindingHelpers.setServiceLogo decides which logo a given
        // service, including null, produces.
        if ((flags & 544) != 0) {
            BindingHelpers.setServiceLogo(this.imgMusicServiceSource, musicService);
        }
        // One playlist change updates three views, and the cover and the blurred background both
        // take the same pictureUrl.
        if ((576 & flags) != 0) {
            BindingHelpers.setCover(this.imgPlaylistPicture, pictureUrl);
            BindingHelpers.setBackground(this.imgPlaylistBackground, pictureUrl);
            BindingHelpers.setText(this.txtPlaylistTitle, playlistTitle);
        }
        if ((528 & flags) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Runs for bit 128 or 512; a null adapter is passed to the RecyclerView as it is.
        if ((640 & flags) != 0) {
            this.recyclerView.setAdapter(playlistSongsAdapter);
        }
        // txtNumberOfTracks takes its text from the title variable (bit 256), while trackCount
        // only reaches the progress include.
        if ((flags & 768) != 0) {
            BindingHelpers.setText(this.txtNumberOfTracks, title);
        }

        // Runs each include's own pending work inside this pass; each include checks its own flags
        // to decide whether anything changes.
        executeBindingsOn(this.containerMusicServices);
        executeBindingsOn(this.containerProgress);
    }

    /**
     * Every setter here follows the same steps: store the field, set its bit, call
     * notifyPropertyChanged with the id that setVariable maps to it (3 here), then request a
     * rebind; the views change only when executeBindings runs later.
     */
    @Override
    public void setAdapter(PlaylistSongsAdapter playlistSongsAdapter) {
        this.adapter = playlistSongsAdapter;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 256, property id 17; the string ends up in txtNumberOfTracks.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 4, property id 4; controls the visibility of the progress include's root view.
     */
    @Override
    public void setShowFoundOnly(Boolean showFoundOnly) {
        this.showFoundOnly = showFoundOnly;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 32, property id 14; selects the source service logo.
     */
    @Override
    public void setMusicService(MusicService musicService) {
        this.musicService = musicService;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 8, property id 15; forwarded to containerProgress.setProgress.
     */
    @Override
    public void setTrackCount(Integer trackCount) {
        this.trackCount = trackCount;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 16, property id 16; controls progressBar visibility.
     */
    @Override
    public void setShowNotFound(Boolean showNotFound) {
        this.showNotFound = showNotFound;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 64, property id 9. Title and picture URL are read only at bind time, so edits made
     * inside the same PlaylistInfo2 object appear only after this setter or invalidateAll runs
     * again.
     */
    @Override
    public void setPlaylist(PlaylistInfo2 playlistInfo2) {
        this.playlist = playlistInfo2;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * True while this binding has any dirty bit or either include reports pending work; only its
     * own flags are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.containerMusicServices.hasPendingBindings()) {
            return true;
        }
        return this.containerProgress.hasPendingBindings();
    }

    /**
     * Replaces the flags with 512 rather than ORing into them; every mask in executeBindings
     * includes 512, so the next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the initial bit, then also resets each include so that all three do their full
            // first bind.
            this.dirtyFlags = 512;
        }
        this.containerMusicServices.invalidateAll();
        this.containerProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches by property id to the typed setter; an unlisted id returns false, and a value of
     * the wrong type for a listed id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3: setAdapter((PlaylistSongsAdapter) variable); return true;
            case 4: setShowFoundOnly((Boolean) variable); return true;
            case 9: setPlaylist((PlaylistInfo2) variable); return true;
            case 14: setMusicService((MusicService) variable); return true;
            case 15: setTrackCount((Integer) variable); return true;
            case 16: setShowNotFound((Boolean) variable); return true;
            case 17: setTitle((String) variable); return true;
            default: return false;
        }
    }

    /**
     * No observable objects are registered, so only setter calls and invalidateAll cause rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
