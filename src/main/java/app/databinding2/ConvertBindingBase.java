/*
 * Declares the convert screen's view references and bindable variables, and leaves the setters
 * abstract for ConvertBinding to implement with dirty-flag tracking. The constructor receives
 * views already cast from the mapped slot array and stores them once; it also registers the two
 * included bindings as children of this one. The variable fields keep the last values passed to
 * the setters, and the subclass reads them during executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.model.PlaylistInfo2;
import app.evtevan.service.MusicService;
import app.playlist.adapter.PlaylistSongsAdapter;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ConvertBindingBase extends ViewDataBinding {

    public final Button btnConvert;
    public final AppCompatCheckBox cbShowNotFoundSongs;
    /**
     * Nested binding for the music-services include; ConvertBinding runs it, checks it and
     * invalidates it together with itself.
     */
    public final MusicServicesBindingBase containerMusicServices;
    /**
     * Nested binding for the progress include; the outer binding drives its root visibility and
     * its progress value.
     */
    public final ProgressBindingBase containerProgress;
    public final ImageView imgMusicServiceSource;
    public final ImageView imgPlaylistPicture;
    public final LottieAnimationView progressBar;
    public final RecyclerView recyclerView;
    public final TextView txtChooseADestination;
    public final TextView txtNumberOfTracks;
    public final TextView txtNumberOfTracksLabel;
    public final TextView txtPlaylistTitle;

    /**
     * Read by the subclass during binding; null is allowed and counts as false once unboxed.
     */
    protected Boolean showFoundOnly;

    protected Integer trackCount;

    protected Boolean showNotFound;

    protected MusicService musicService;

    /**
     * Public and writable, but a direct assignment sets no dirty bit, so the views refresh only
     * after setPlaylist or invalidateAll.
     */
    public PlaylistInfo2 playlist;

    /**
     * Same rule as playlist: only setAdapter gets the value into the RecyclerView on the next
     * pass.
     */
    public PlaylistSongsAdapter adapter;

    protected String title;

    /**
     * The two divider views are accepted but not kept in any field.
     */
    public ConvertBindingBase(Object bindingComponent, View view, int localFieldCount, Button btnConvert, AppCompatCheckBox cbShowNotFoundSongs, MusicServicesBindingBase containerMusicServices, ProgressBindingBase containerProgress,
                              View dividerBottomRecycler, View dividerTopRecycler, ImageView imgMusicServiceSource, ImageView imgPlaylistPicture, LottieAnimationView progressBar, RecyclerView recyclerView, TextView txtChooseADestination,
                              TextView txtNumberOfTracks, TextView txtNumberOfTracksLabel, TextView txtPlaylistTitle) {
        super(bindingComponent, view, localFieldCount);
        this.btnConvert = btnConvert;
        this.cbShowNotFoundSongs = cbShowNotFoundSongs;
        this.containerMusicServices = containerMusicServices;
        // A null include is allowed; setContainedBinding is called only when one is present,
        // registering it as contained in this binding.
        if (this.containerMusicServices != null) {
            setContainedBinding(containerMusicServices);
        }
        this.containerProgress = containerProgress;
        if (this.containerProgress != null) {
            setContainedBinding(containerProgress);
        }
        this.imgMusicServiceSource = imgMusicServiceSource;
        this.imgPlaylistPicture = imgPlaylistPicture;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.txtChooseADestination = txtChooseADestination;
        this.txtNumberOfTracks = txtNumberOfTracks;
        this.txtNumberOfTracksLabel = txtNumberOfTracksLabel;
        this.txtPlaylistTitle = txtPlaylistTitle;
    }

    // Kotlin's `binding.x = v` goes through these getters' setters, so a value set after the first frame shows
    public Boolean getShowFoundOnly() { return showFoundOnly; }

    public Integer getTrackCount() { return trackCount; }

    public Boolean getShowNotFound() { return showNotFound; }

    public MusicService getMusicService() { return musicService; }

    public String getTitle() { return title; }

    public abstract void setShowFoundOnly(Boolean showFoundOnly);

    public abstract void setTrackCount(Integer trackCount);

    public abstract void setShowNotFound(Boolean showNotFound);

    public abstract void setMusicService(MusicService musicService);

    public abstract void setPlaylist(PlaylistInfo2 playlist);

    public abstract void setAdapter(PlaylistSongsAdapter adapter);

    public abstract void setTitle(String title);
}
