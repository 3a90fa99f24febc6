package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.playlist.model.PlaylistInfo;
import app.playlist.model.PlaylistInfo2;
import app.playlist.adapter.PlaylistSongsAdapter;

/**
 * Base binding for the main screen; it holds four included bindings plus its own views.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
    
    public final ImageView headerImage;
    
    public final ImageView iconImage;
    
    public final ImageView btnMore;
    
    public final ImageView avatarImage;
    
    public final ImageView imgPlaylistPicture;
    
    public final LottieAnimationView emptyAnimation;
    
    public final RecyclerView itemList;
    
    public final RecyclerView recyclerView;
    
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    public final TextView captionText;
    
    public final TextView detailText;
    
    public final TextView noteText;
    
    public final TextView summaryText;
    
    public final TextView footerText;
    
    /**
     * The adapter is held under this name.
     */
    public PlaylistSongsAdapter mFrameBinding;

    public PlaylistInfo2 mViewModel;
    
    public Boolean mShowEmpty;
    
    public Boolean mShowError;
    
    public Boolean mShowLoading;
    
    public Boolean mShowContent;
    
    public Boolean mShowSuccess;

    /**
     * Each included binding is registered through setContainedBinding in the constructor so it
     * rebinds along with this one.
     */
    public final ProgressBinding progressBinding;
    public final ProgressBinding containerFavorite;
    public final ConverterBinding headerBinding;
    public final ConverterBinding containerConvert;
    public final ServiceItemBase listBinding;
    public final ServiceItemBase containerPlay;
    public final TimestampBindingBase footerBinding;
    
    public MainScreenBinding(
		Object obj,
		View root,
		int localFieldCount,
		ImageView headerImage,
		ConverterBinding headerBinding,
		ProgressBinding progressBinding,
		ServiceItemBase listBinding,
		TimestampBindingBase footerBinding,
		
		View divider1,
		View divider2,
		
		ImageView avatarImage,
		LottieAnimationView emptyAnimation,
		RecyclerView itemList,
		TextView titleText,
		TextView subtitleText,
		TextView txt2,
		TextView captionText,
		TextView detailText,
		TextView noteText,
		TextView summaryText,
		TextView footerText,
		
		TextView summaryRateText) {

        // The two dividers are accepted and dropped.
        super(obj, root, localFieldCount);
        this.headerImage = headerImage;
        this.iconImage = this.headerImage;
        this.btnMore = this.headerImage;
        this.headerBinding = headerBinding;
        this.containerConvert = this.headerBinding;
		setContainedBinding(this.headerBinding);
        this.progressBinding = progressBinding;
        this.containerFavorite = this.progressBinding;
		setContainedBinding(this.progressBinding);
        this.listBinding = listBinding;
        this.containerPlay = this.listBinding;
		setContainedBinding(this.listBinding);
        this.footerBinding = footerBinding;
		setContainedBinding(this.footerBinding);
        this.avatarImage = avatarImage;
        this.imgPlaylistPicture = this.avatarImage;
        this.emptyAnimation = emptyAnimation;
        this.itemList = itemList;
        this.recyclerView = this.itemList;
        this.titleText = titleText;
        // The subtitle field is filled from txt2, not from the subtitleText argument, which goes
        // unused.
        this.subtitleText = txt2;
        this.captionText = captionText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.summaryText = summaryText;
        // The footer field is filled from summaryRateText; the footerText argument goes unused.
        this.footerText = summaryRateText;
    }
    
    // Getters, so that Kotlin's property syntax goes through the setters.
    public PlaylistSongsAdapter getFrameBinding() { return frameBinding; }
    public PlaylistInfo getViewModel() { return viewModel; }
    public Boolean getShowEmpty() { return showEmpty; }
    public Boolean getShowError() { return showError; }
    public Boolean getShowLoading() { return showLoading; }
    public Boolean getShowContent() { return showContent; }
    public Boolean getShowSuccess() { return showSuccess; }

    // The values the binding reads; protected, so that Kotlin's property syntax goes through the setters.
    protected PlaylistSongsAdapter frameBinding;
    protected PlaylistInfo viewModel;
    protected Boolean showEmpty, showError, showLoading, showContent, showSuccess;

    public abstract void setFrameBinding(PlaylistSongsAdapter frameBinding);
    
	public abstract void setViewModel(PlaylistInfo viewModel);

	public abstract void setShowEmpty(Boolean showEmpty);
    
	public abstract void setShowError(Boolean showError);
    
	public abstract void setShowLoading(Boolean showLoading);
    
	public abstract void setShowContent(Boolean showContent);
    
	public abstract void setShowSuccess(Boolean showSuccess);
}
