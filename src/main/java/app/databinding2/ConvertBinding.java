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

/**
 * Dirty bits: 4 showFoundOnly, 8 trackCount, 16 showNotFound, 32 musicService, 64 playlist, 128
 * adapter, 256 title, 512 initial full bind. Bits 1 and 2 are not set in this class.
 */
public class ConvertBinding extends ConvertBindingBase {

    public static final ViewDataBinding.IncludedLayouts emptyBindingInfo;
    public static final SparseIntArray idViews;

    public final ConstraintLayout rootLayout;
    public final ImageView leftIconView;

    public long dirtyFlags = -1L;

    static {
        // Slot 0 holds two includes: music_services in slot 8 and container_progress in slot 9,
        // from a 16-slot view array.
        ViewDataBinding.IncludedLayouts cVar = new ViewDataBinding.IncludedLayouts(16);
        emptyBindingInfo = cVar;
        cVar.setIncludes(0, new String[]{"music_services", "container_progress"}, new int[]{8, 9},
                new int[]{R.layout.music_services, R.layout.container_progress});

        idViews = new SparseIntArray();
        idViews.put(R.id.txt_number_of_tracks_label, 10);
        idViews.put(R.id.divider_top_recycler_view, 11);
        idViews.put(R.id.divider_bottom_recycler_view, 12);
        idViews.put(R.id.txt_choose_a_destination, 13);
        idViews.put(R.id.cb_show_not_found_songs, 14);
        idViews.put(R.id.btn_convert, 15);
    }

    public ConvertBinding(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 16, emptyBindingInfo, idViews));
    }

    private ConvertBinding(DataBindingComponent dVar, View view, Object[] os) {
        // Passes 2 as the third super argument where the other bindings pass 0.
        super(dVar, view, 2, (Button) os[15], (AppCompatCheckBox) os[14], (MusicServicesBindingBase) os[8], (ProgressBindingBase) os[9], (View) os[12], (View) os[11],
                (ImageView) os[5], (ImageView) os[2], (LottieAnimationView) os[7], (RecyclerView) os[6], (TextView) os[13], (TextView) os[4], (TextView) os[10], (TextView) os[3]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.leftIconView = (ImageView) os[1];
        this.leftIconView.setTag(null);
        this.lottieView.setTag(null);
        this.tracksList.setTag(null);
        this.dividerTopLabel.setTag(null);
        this.chooseDestinationText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String pictureUrl;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean bool = this.showFoundOnly;
        Integer num = this.trackCount;
        Boolean bool2 = this.showNotFound;
        MusicService musicService = this.musicService;
        PlaylistInfo2 playlistInfo2 = this.playlist;
        PlaylistSongsAdapter playlistSongsAdapter = this.adapter;
        String str2 = this.title;

        String str = null;
        // Each mask is its own bit plus 512, for example 516 is 512 + 4, so the initial bind
        // recomputes every value.
        int showFoundOnly = ((j & 516) == 0 || ViewDataBinding.safeUnbox(bool)) ? 0 : 8;

        int showNotFound = ((j & 528) == 0 || ViewDataBinding.safeUnbox(bool2)) ? 0 : 8;
        // Only the picture URL and title are read from the playlist; with a null playlist both are
        // set to null in the views.
        if ((j & 576) != 0 && playlistInfo2 != null) {
            pictureUrl = playlistInfo2.getPictureUrl();
            str = playlistInfo2.getTitle();
        } else {
            pictureUrl = null;
        }

        if ((516 & j) != 0) {
            // Visibility is applied to a view inside the included progress binding, not to a view
            // of this layout.
            this.progressLayout.getRoot().setVisibility(showFoundOnly);
        }
        if ((j & 520) != 0) {
            // The Integer is passed through unchanged, so a null count reaches the progress
            // binding as null.
            this.progressLayout.setProgress(num);
        }
        if ((j & 544) != 0) {
            BindingHelpers.setServiceLogo(this.leftIcon, musicService);
        }
        if ((576 & j) != 0) {
            BindingHelpers.setCover(this.rightIcon, pictureUrl);
            BindingHelpers.setBackground(this.leftIconView, pictureUrl);
            BindingHelpers.setText(this.chooseDestinationText, (CharSequence) str);
        }
        if ((528 & j) != 0) {
            this.lottieView.setVisibility(showNotFound);
        }
        if ((640 & j) != 0) {
            this.tracksList.setAdapter(playlistSongsAdapter);
        }
        if ((j & 768) != 0) {
            BindingHelpers.setText(this.dividerTopLabel, (CharSequence) str2);
        }

        // Included bindings are run after this binding's own views, every pass, whatever bits were
        // set.
        executeBindingsOn(this.musicServicesLayout);
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public void setAdapter(PlaylistSongsAdapter playlistSongsAdapter) {
        this.adapter = playlistSongsAdapter;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setShowFoundOnly(Boolean bool) {
        this.showFoundOnly = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMusicService(MusicService musicService) {
        this.musicService = musicService;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setTrackCount(Integer num) {
        this.trackCount = num;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setShowNotFound(Boolean bool) {
        this.showNotFound = bool;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPlaylist(PlaylistInfo2 playlistInfo2) {
        this.playlist = playlistInfo2;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Also reports pending work when either included binding is dirty, so their changes rebind
        // this screen.
        if (this.musicServicesLayout.hasPendingBindings()) {
            return true;
        }
        return this.progressLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the initial bit, then also resets each include so that all three do a full
            // first bind.
            this.dirtyFlags = 512;
        }
        this.musicServicesLayout.invalidateAll();
        this.progressLayout.invalidateAll();
        requestRebind();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
