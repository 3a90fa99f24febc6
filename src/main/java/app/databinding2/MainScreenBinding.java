/*
 * Abstract binding for a playlist details layout that exposes its views as final fields. It holds
 * seven values: an adapter, a playlist info model and five Boolean flags. Each value is read
 * through a getter and written through an abstract setter that a subclass implements. The four
 * included bindings are registered with setContainedBinding as they are assigned, so rebind
 * requests from them are routed through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.playlist.model.PlaylistInfo;
import app.playlist.adapter.PlaylistSongsAdapter;

/**
 * Base binding for the playlist details screen; it holds four included bindings plus its own views.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
    
    public final ImageView btnMore;
    
    public final ImageView imgPlaylistPicture;
    
    public final LottieAnimationView progressBar;
    
    public final RecyclerView recyclerView;
    
    public final TextView txtCreatorUsername;
    
    public final TextView txtDescription;
    
    public final TextView txtDescriptionLabel;
    
    public final TextView txtDuration;
    
    public final TextView txtDurationLabel;
    
    public final TextView txtNumberOfTracks;
    
    public final TextView txtPlaylistTitle;
    
    // The values the binding reads; protected, so that Kotlin's property syntax goes through the setters.
    protected PlaylistSongsAdapter adapter;

    /**
     * The playlist model the layout reads. Like every value here, it stays null until its setter
     * runs.
     */
    protected PlaylistInfo viewModel;
    
    /**
     * The flags are boxed Booleans, so each can be null as well as true or false.
     */
    protected Boolean showEmpty;
    
    protected Boolean showError;
    
    protected Boolean showLoading;
    
    protected Boolean showContent;
    
    protected Boolean showSuccess;

    /**
     * Each include is assigned once in the constructor and registered as a contained binding right
     * after.
     */
    public final ProgressBinding containerFavorite;
    public final ConverterBinding containerConvert;
    public final ServiceItemBase containerPlay;
    public final TimestampBindingBase containerTime;
    
    /**
     * Of the four label views passed in, only the description and duration labels are stored as
     * fields.
     */
    public MainScreenBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		ImageView btnMore,
		ConverterBinding containerConvert,
		ProgressBinding containerFavorite,
		ServiceItemBase containerPlay,
		TimestampBindingBase containerTime,
		
		View dividerBottomRecyclerView,
		View dividerTopRecyclerView,
		
		ImageView imgPlaylistPicture,
		LottieAnimationView progressBar,
		RecyclerView recyclerView,
		TextView txtCreatorUsername,
		TextView txtCreatorUsernameLabel,
		TextView txtDescription,
		TextView txtDescriptionLabel,
		TextView txtDuration,
		TextView txtDurationLabel,
		TextView txtNumberOfTracks,
		TextView txtNumberOfTracksLabel,
		
		TextView txtPlaylistTitle) {

        // The two dividers and both labels are accepted and dropped.
        super(bindingComponent, root, localFieldCount);
        this.btnMore = btnMore;
        this.containerConvert = containerConvert;
		// A requestRebind on the included binding is forwarded to this one instead of scheduling a
		// separate pass.
		setContainedBinding(this.containerConvert);
        this.containerFavorite = containerFavorite;
		setContainedBinding(this.containerFavorite);
        this.containerPlay = containerPlay;
		setContainedBinding(this.containerPlay);
        this.containerTime = containerTime;
		setContainedBinding(this.containerTime);
        this.imgPlaylistPicture = imgPlaylistPicture;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.txtCreatorUsername = txtCreatorUsername;
        this.txtDescription = txtDescription;
        this.txtDescriptionLabel = txtDescriptionLabel;
        this.txtDuration = txtDuration;
        this.txtDurationLabel = txtDurationLabel;
        this.txtNumberOfTracks = txtNumberOfTracks;
        this.txtPlaylistTitle = txtPlaylistTitle;
    }
    
    // Getters, so that Kotlin's property syntax goes through the setters.
    public PlaylistSongsAdapter getAdapter() { return adapter; }
    public PlaylistInfo getViewModel() { return viewModel; }
    public Boolean getShowEmpty() { return showEmpty; }
    public Boolean getShowError() { return showError; }
    public Boolean getShowLoading() { return showLoading; }
    public Boolean getShowContent() { return showContent; }
    public Boolean getShowSuccess() { return showSuccess; }

    /**
     * This class never assigns the protected value fields. Until a subclass setter runs, each
     * getter above returns null.
     */
    public abstract void setAdapter(PlaylistSongsAdapter adapter);
    
	public abstract void setViewModel(PlaylistInfo viewModel);

	public abstract void setShowEmpty(Boolean showEmpty);
    
	public abstract void setShowError(Boolean showError);
    
	public abstract void setShowLoading(Boolean showLoading);
    
	public abstract void setShowContent(Boolean showContent);
    
	public abstract void setShowSuccess(Boolean showSuccess);
}
