package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the playlist link screen; only the views exposed as fields are reachable, the
 * other constructor arguments are accepted and dropped.
 */
public abstract class PlaylistLinkBinding extends ViewDataBinding {
    
    public final Button btnContinue;
    
    public final LottieAnimationView pasteAnimation;
    
    public final LottieAnimationView btnPasteClipboard;
    
    public final MusicServicesBinding musicServices;
    
    public final MusicServicesBinding containerMusicServices;
    
    public Boolean mLinkVisible;
    
    public final AppCompatEditText editPlaylistLink;
    
    public final AppCompatEditText editTextPlaylistLink;
    
    public final LottieAnimationView statusAnimation;
    
    public final TextView titleText;
    
    public final TextView txtTitle;
    
    public PlaylistLinkBinding(
		Object obj,
		View root,
		int localFieldCount,
		Button btnContinue,
		LottieAnimationView pasteAnimation,
		MusicServicesBinding musicServices,
		AppCompatEditText editPlaylistLink,
		LottieAnimationView titleAnimation,
		LottieAnimationView statusAnimation,
		TextInputLayout textInputLink,
		TextView chooseSourceText,
		TextView titleText) {

        super(obj, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.pasteAnimation = pasteAnimation;
        this.btnPasteClipboard = this.pasteAnimation;
        this.musicServices = musicServices;
        this.containerMusicServices = this.musicServices;
		// Registering the included binding lets this binding drive its pending bindings and
		// lifecycle along with its own.
		setContainedBinding(this.musicServices);
        this.editPlaylistLink = editPlaylistLink;
        this.editTextPlaylistLink = this.editPlaylistLink;
        this.statusAnimation = statusAnimation;
        this.titleText = titleText;
        this.txtTitle = this.titleText;
    }
    
    /**
     * Null is treated as false by the implementation, which hides the status animation.
     */
    public abstract void setLinkVisible(Boolean linkVisible);
}
