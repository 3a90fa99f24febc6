/*
 * Binds one playlist card. setPlaylist, or setFeedItem on the base, stores a PlaylistInfo2, sets
 * bit 0x4 and schedules a rebind. executeBindings then reads the title, username, picture URL,
 * music service, creation time and favorites count. It writes the first four through
 * BindingHelpers and hands the count and timestamp to the included favorite and time bindings.
 * invalidateAll sets bit 8 and invalidates both included bindings, so a full pass refreshes the
 * whole card.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.Timestamp;

import app.playlist.model.PlaylistInfo2;
import app.evtevan.service.MusicService;

import app.evtevan.R;


public class SongItemBinding extends SongItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    static {
        // There are eight slots: 0 is the root; 1 to 4 are the picture, title, username and
        // service-logo views; 5 and 6 are the included time and favorite layouts; and 7 is the
        // username label found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"btn_time", "btn_favorite_list"}, new int[]{5, 6}, new int[]{R.layout.btn_time, R.layout.btn_favorite_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_creator_username_label, 7);
    }

    public SongItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: favorite is slot
        // 6 and time is slot 5, and the label in slot 7 goes to the base, which does not store it.
        super(bindingComponent, root, 2
                , (FavoriteCountBase) bindings[6], (TimestampBindingBase) bindings[5], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2]
        );
        this.imgMusicService.setTag(null);
        this.imgPlaylistPicture.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCreatorUsername.setTag(null);
        this.txtPlaylistTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlaylistInfo2 playlist = this.playlist;
        MusicService playlistMusicService = null;
        Timestamp playlistTimestampCreate = null;
        String playlistPictureUrl = null;
        String playlistTitle = null;
        String playlistUsername = null;
        int playlistFavoritesCount = 0;

        // Mask 0xc joins the playlist-changed bit 0x4 and the full-invalidate bit 0x8. For
        // example, setPlaylist gives flags 0x4, and 0x4 & 0xc = 0x4, so every field is read.
        if ((dirtyFlags & 0xcL) != 0) {



                // With no playlist, the views get nulls, the count gets 0, and the timestamp
                // gets null. The null timestamp then reaches TimestampBinding.
                if (playlist != null) {
                    // read playlist.title
                    playlistTitle = playlist.getTitle();
                    playlistMusicService = playlist.getMusicService();
                    playlistPictureUrl = playlist.getPictureUrl();
                    playlistTimestampCreate = playlist.getTimestampCreate();
                    playlistUsername = playlist.getUsername();
                    // The favorites count is the value shown on the favorite badge.
                    playlistFavoritesCount = playlist.getFavoritesCount();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The service logo is chosen from the playlist's MusicService, not from any picture URL.
            BindingHelpers.setServiceLogo(this.imgMusicService, playlistMusicService);
            BindingHelpers.setCover(this.imgPlaylistPicture, playlistPictureUrl);

            BindingHelpers.setText(this.txtCreatorUsername, playlistUsername);
            BindingHelpers.setText(this.txtPlaylistTitle, playlistTitle);

            // With no playlist the badge receives 0, not null, because the local starts at 0.
            this.containerFavorite.setCount(playlistFavoritesCount);

            this.containerTime.setTimestamp(playlistTimestampCreate);
        }
        // The included bindings are flushed after the values are pushed to them, so the card
        // updates in one pass.
        executeBindingsOn(containerTime);
        executeBindingsOn(containerFavorite);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This reports true while this card or either included binding still has dirty bits.
        if (containerTime.hasPendingBindings()) {
            return true;
        }
        if (containerFavorite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone replaces any pending bits, since it already triggers a full read.
            this.mDirtyFlags = 8L;
        }
        // Both children are invalidated so their views are rewritten even if the pushed values
        // repeat.
        containerTime.invalidateAll();
        containerFavorite.invalidateAll();
        requestRebind();
    }
    @Override
    public void setPlaylist(PlaylistInfo2 Playlist) {
        this.playlist = Playlist;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Property id 9 is the id that setVariable maps to the playlist.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9: setPlaylist((PlaylistInfo2) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
