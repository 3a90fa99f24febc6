/*
 * Binds a playlist list screen from four variables: empty, loading, playlistType and adapter. Each
 * setter stores a value, ORs one bit into dirtyFlags, notifies the property id that setVariable
 * also dispatches on, and requests a rebind. executeBindings snapshots and clears the flags. For
 * the groups whose bits or the full-rebind bit 16 are set, it then applies the loading and
 * empty-text visibility, the list adapter and the empty-state title.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.playlist.list.PlaylistAdapter;
import app.playlist.type.PlaylistType;
import app.evtevan.R;
import app.evtevan.ui.utils.views.SearchEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.NoWhenBranchMatchedException;

/**
 * Bit 1 is empty, 2 loading, 4 type, 8 adapter and 16 the full rebind from invalidateAll().
 */
public class PlaylistsBinding extends PlaylistsBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id; slots 1 to 3 hold the list, the loading animation and the
        // empty text, and slot 0 holds the root.
        sViewsWithIds.put(R.id.edit_txt_search, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.fab_add_playlist, 6);
    }

    public PlaylistsBinding(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 7, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base constructor.
    private PlaylistsBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0, (SearchEditText) bindings[4],
                (FloatingActionButton) bindings[6],
                (LottieAnimationView) bindings[2],
                (RecyclerView) bindings[1],
                (SwipeRefreshLayout) bindings[5],
                (TextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared now that the bindings array holds them.
        this.rootLayout.setTag(null);

        this.loadingView.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);

        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so the first scheduled pass sees all views assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Flags are read and zeroed under one lock, so a setter running mid-pass leaves its
            // bit set for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean empty = this.empty;
        Boolean loading = this.loading;
        PlaylistType playlistType = this.playlistType;
        PlaylistAdapter adapter = this.adapter;
        int loadingVisibility = View.VISIBLE;
        long emptyFlags = flags & 0x11L;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            // safeUnbox makes null false, so the empty text shows only for TRUE; null or false
            // gives GONE.
            boolean isEmpty = ViewDataBinding.safeUnbox(empty);
            if (emptyFlags != 0L) {
                flags |= isEmpty ? 256L : 128L;
            }

            if (!isEmpty) {
                emptyVisibility = View.GONE;
            } else {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            emptyVisibility = View.VISIBLE;
        }

        long loadingFlags = flags & 0x12L;
        if (loadingFlags != 0L) {
            // Same rule for loading: only TRUE leaves the animation VISIBLE, while null or false
            // hides it with GONE.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                flags |= isLoading ? 64L : 32L;
            }

            if (!isLoading) {
                loadingVisibility = View.GONE;
            }
        }

        long typeFlags = 0x14L & flags;
        long adapterFlags = 0x18L & flags;
        if ((0x12L & flags) != 0L) {
            this.loadingView.setVisibility(loadingVisibility);
        }

        // The adapter, possibly null, is also set on the first pass.
        if (adapterFlags != 0L) {
            this.recyclerView.setAdapter(adapter);
        }

        if ((flags & 0x11L) != 0L) {
            this.emptyText.setVisibility(emptyVisibility);
        }

        // Runs on the first bind too, so playlistType must be non-null by then or the switch fails
        // with NullPointerException.
        if (typeFlags != 0L) {
            Resources resources;
            int titleId;
            // The string id chosen for PLAYLISTS, FAVORITES or MY_PLAYLISTS is resolved through
            // the empty text's resources.
            switch (playlistType) {
                case PLAYLISTS:
                    resources = this.emptyText.getResources();
                    titleId = R.string.playlists_empty_title;
                    break;
                case FAVORITES:
                    resources = this.emptyText.getResources();
                    titleId = R.string.playlists_favorites_empty_title;
                    break;
                case MY_PLAYLISTS:
                    resources = this.emptyText.getResources();
                    titleId = R.string.playlists_my_playlists_empty_title;
                    break;
                // Any type without its own empty title throws rather than showing stale text.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The title is set whether or not the empty text is visible, so it is already in place
            // before empty becomes TRUE.
            this.emptyText.setText(resources.getString(titleId));
        }
    }

    @Override
    public void setAdapter(PlaylistAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPlaylistType(PlaylistType playlistType) {
        this.playlistType = playlistType;
        synchronized(this) {
            // Bit 4 is checked only for the empty title.
            this.dirtyFlags |= 4L;
        }

        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setEmpty(Boolean empty) {
        this.empty = empty;
        synchronized(this) {
            // Bit 1 drives only the empty text visibility.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 2 drives only the loading animation visibility.
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is included in every mask in executeBindings(), so this refreshes all views.
            this.dirtyFlags = 16L;
        }

        // requestRebind schedules the pass rather than binding now, so several setter calls made
        // together share one executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids must match those the setters notify; unknown ids return false, and a wrong type
        // throws ClassCastException.
        switch (variableId) {
            case 2: setEmpty((Boolean) variable); return true;
            case 3: setAdapter((PlaylistAdapter) variable); return true;
            case 13: setPlaylistType((PlaylistType) variable); return true;
            case 16: setLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since the base constructor got a local field count of 0.
        return false;
    }
}
