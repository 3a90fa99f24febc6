/*
 * Opens the presenter's more menu when the more button is clicked. It passes the context and
 * activity, the playlist, and the image currently shown for it, plus a CallbackAction that can
 * later run the fragment's onDeleted.
 */
package app.playlist.detail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.databinding2.MainScreenBinding;
import app.playlist.model.PlaylistInfo2;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MoreClickHandler implements Consumer<Unit> {
    public final PlaylistDetailsFragment view;
    public final PlaylistInfo2 playlist;

    public MoreClickHandler(PlaylistDetailsFragment fragment, PlaylistInfo2 playlistInfo) {
        this.view = fragment;
        this.playlist = playlistInfo;
    }

    @Override
    public final void accept(Unit unit) {
        PlaylistDetailsPresenter presenter = (PlaylistDetailsPresenter) this.view.getPresenter();
        // Both are held by WeakReference, so the menu's references do not keep the fragment's
        // context or activity from being collected; either may be null for a detached fragment.
        WeakReference contextReference = new WeakReference(this.view.getContext());
        WeakReference activityReference = new WeakReference(this.view.getActivity());
        PlaylistInfo2 playlistInfo = this.playlist;
        MainScreenBinding binding = this.view.binding;
        if (binding != null) {
            ImageView imageView = binding.imgPlaylistPicture;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.imgPlaylistPicture");
            Drawable drawable = imageView.getDrawable();
            // An image view that has no drawable yet fails here with IllegalStateException, and
            // the menu does not open.
            Intrinsics.checkExpressionValueIsNotNull(drawable, "binding.imgPlaylistPicture.drawable");
            presenter.showMoreMenu(contextReference, activityReference, playlistInfo, drawable, new CallbackAction(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
