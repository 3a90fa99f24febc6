/*
 * Holds the views of a playlist list screen, given by a subclass constructor: the search field,
 * add button, loading animation, list, swipe-refresh container and empty-state text. It also keeps
 * the four bound values. Subclasses implement the setters, which store a value and schedule a
 * rebind; loading and empty can be read back through the getters.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.playlist.list.PlaylistAdapter;
import app.playlist.type.PlaylistType;
import app.evtevan.ui.utils.views.SearchEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PlaylistsBase extends ViewDataBinding {

    public final SearchEditText editTxtSearch;
    public final FloatingActionButton fabAddPlaylist;
    public final LottieAnimationView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;

    /**
     * Protected so that only subclass setters change it; it may be null, which PlaylistsBinding
     * treats as false.
     */
    protected Boolean loading;

    protected Boolean empty;

    public PlaylistType playlistType;

    public PlaylistAdapter adapter;

    public PlaylistsBase(Object bindingComponent, View root, int localFieldCount, SearchEditText editTxtSearch, FloatingActionButton fabAddPlaylist,
                         LottieAnimationView loadingView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.editTxtSearch = editTxtSearch;
        this.fabAddPlaylist = fabAddPlaylist;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    public abstract void setAdapter(PlaylistAdapter adapter);
    public abstract void setPlaylistType(PlaylistType type);
    /**
     * Both getters return the stored Boolean unchanged, null included.
     */
    public Boolean getEmpty() { return empty; }
    public Boolean getLoading() { return loading; }
    public abstract void setEmpty(Boolean empty);
    public abstract void setLoading(Boolean loading);
}
