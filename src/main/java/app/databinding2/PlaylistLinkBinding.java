/*
 * Abstract binding for a playlist link screen that keeps the continue and paste buttons, the link
 * field, a status animation, the title and an included music services binding. It exposes one
 * variable, linkVisible. The title animation, the input layout and the source text passed to the
 * constructor are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PlaylistLinkBinding extends ViewDataBinding {
    
    public final Button btnContinue;
    
    public final LottieAnimationView btnPasteClipboard;
    
    public final MusicServicesBinding containerMusicServices;
    
    /**
     * Starts as null, and null is treated as false when the status animation's visibility is set.
     */
    public Boolean mLinkVisible;
    
    public final AppCompatEditText editTextPlaylistLink;
    
    public final LottieAnimationView statusAnimation;
    
    public final TextView txtTitle;
    
    public PlaylistLinkBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		Button btnContinue,
		LottieAnimationView btnPasteClipboard,
		MusicServicesBinding containerMusicServices,
		AppCompatEditText editTextPlaylistLink,
		LottieAnimationView titleAnimation,
		LottieAnimationView statusAnimation,
		TextInputLayout textInputLink,
		TextView chooseSourceText,
		TextView txtTitle) {

        super(bindingComponent, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.btnPasteClipboard = btnPasteClipboard;
        this.containerMusicServices = containerMusicServices;
		// Registering the include means a rebind requested by the music services binding is
		// forwarded to this binding.
		setContainedBinding(this.containerMusicServices);
        this.editTextPlaylistLink = editTextPlaylistLink;
        this.statusAnimation = statusAnimation;
        this.txtTitle = txtTitle;
    }
    
    public abstract void setLinkVisible(Boolean linkVisible);
}
