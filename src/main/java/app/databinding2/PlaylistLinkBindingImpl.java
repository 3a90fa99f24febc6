/*
 * Concrete playlist link binding that shows or hides the status animation from linkVisible and
 * drives an included music services binding. setLinkVisible marks bit 2 and requests a rebind.
 * executeBindings consumes the bits under the lock, sets the visibility and then runs the
 * include's pending bindings. invalidateAll and hasPendingBindings both reach into the include, so
 * invalidating or checking this binding covers the included one too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public class PlaylistLinkBindingImpl extends PlaylistLinkBinding {
    
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    public static final SparseIntArray viewIndices;
    
    public final ConstraintLayout rootLayout;
    // 0x2: linkVisible changed, 0x4: everything invalidated
    public long dirtyFlags = -1L;
    
    static {
        // Ten slots, matching the count given to mapBindings. Slot 2 receives the music services
        // include declared within the view at slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] {"music_services"}, new int[] {2}, new int[] {R.layout.music_services});
        viewIndices = new SparseIntArray();
        // Slots 3 to 9 come from these ids. The root at slot 0 and the status animation at slot 1
        // are found by their tags, so those are the tags cleared in the constructor.
        viewIndices.put(R.id.txt_title, 3);
        viewIndices.put(R.id.lottie_title, 4);
        viewIndices.put(R.id.text_input_playlist_link, 5);
        viewIndices.put(R.id.edit_text_playlist_link, 6);
        viewIndices.put(R.id.btn_paste_clipboard, 7);
        viewIndices.put(R.id.txt_choose_a_source, 8);
        viewIndices.put(R.id.btn_continue, 9);
    }

    public PlaylistLinkBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, includedLayouts, viewIndices));
    }

    private PlaylistLinkBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 becomes the status animation and slot 4 the title animation, so the two Lottie
        // views are told apart only by their slot.
        super(component, view, 1, (Button) bindings[9], (LottieAnimationView) bindings[7],
                (MusicServicesBinding) bindings[2], (AppCompatEditText) bindings[6],
                (LottieAnimationView) bindings[4], (LottieAnimationView) bindings[1], 
                (TextInputLayout) bindings[5],
                (TextView) bindings[8], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        statusAnimation.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
	public void executeBindings() {
        long flag = 0;
        int statusAnimationVisibility = View.VISIBLE;
        synchronized(this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean linkVisible = mLinkVisible;

        // Mask 6 covers bit 2 (linkVisible changed) and bit 4 (invalidated). Example: after
        // setLinkVisible(false) the flags hold 2, and 2 & 6 is 2, so the animation becomes GONE. A
        // null value behaves the same way.
        if ((flag & 6) != 0) {
            boolean linkVisibleValue = safeUnbox(linkVisible);
            if ((flag & 6) != 0) {
                flag |= linkVisibleValue ? 16L : 8L;
            }
            if (!linkVisibleValue) {
                statusAnimationVisibility = View.GONE;
            }
        }

        if ((flag & 6) != 0) {
            statusAnimation.setVisibility(statusAnimationVisibility);
        }

        // Runs after this binding's own views, on every pass, whether or not any of this binding's
        // bits were set.
        executeBindingsOn(containerMusicServices);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if(containerMusicServices.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        // Invalidating the include here lets one invalidateAll refresh both layouts.
        containerMusicServices.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLinkVisible(Boolean linkVisible) {
        this.mLinkVisible = linkVisible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16: setLinkVisible((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
