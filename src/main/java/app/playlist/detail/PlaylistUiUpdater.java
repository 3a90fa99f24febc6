/*
 * Renders each PlaylistState on the details screen. It hides loading, dismisses the presenter's
 * loader and clears old subscriptions, then sets the binding flags and view model and gives the
 * songs to the adapter. Last, it subscribes click streams on the favorite, play, convert and more
 * buttons to their handlers and hands each subscription to the presenter. The view is cast to
 * PlaylistDetailsFragment, and the presenter is fetched from the fragment again for each step.
 */
package app.playlist.detail;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.prefs.SharedPrefs;
import app.databinding2.MainScreenBinding;
import app.mvp.MvpView;
import app.playlist.adapter.PlaylistSongsAdapter;
import app.playlist.model.PlaylistInfo2;
import app.playlist.model.TrackList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding3.view.RxView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the combined playlist state to the screen and rebinds the action buttons.
 */
public final class PlaylistUiUpdater implements Consumer<PlaylistDetailsPresenter.PlaylistState> {
    /**
     * Source of the view being updated; its view must be the PlaylistDetailsFragment that the
     * casts below expect.
     */
    public final PlaylistDetailsPresenter presenter;

    public PlaylistUiUpdater(PlaylistDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(PlaylistDetailsPresenter.PlaylistState state) {
        ((PlaylistDetailsFragment) this.presenter.view).hideLoading();
        MvpView view = this.presenter.view;
        // Unpacked from the state; playlistInfo and playlistSongs are checked for null below,
        // while isFavorite is a plain boolean.
        PlaylistInfo2 playlistInfo2 = state.playlistInfo;
        TrackList trackList = state.playlistSongs;
        boolean isFavorite = state.isFavorite;
        PlaylistDetailsFragment playlistDetailsFragment = (PlaylistDetailsFragment) view;
        // A null playlistInfo or playlistSongs throws NullPointerException after loading is hidden
        // but before the loader is dismissed.
        if (playlistInfo2 == null) {
            Intrinsics.checkNotNullParameter(null, "playlistInfo");
            throw null;
        }
        if (trackList == null) {
            Intrinsics.checkNotNullParameter(null, "playlistSongs");
            throw null;
        }
        ((PlaylistDetailsPresenter) playlistDetailsFragment.getPresenter()).loader.dismiss();
        // The click handlers below are bound again on every state, so the previous ones go first.
        ((PlaylistDetailsPresenter) playlistDetailsFragment.getPresenter()).getCompositeDisposable().clear();
        MainScreenBinding loadedBinding = playlistDetailsFragment.binding;
        // One shared name for every uninitialized-binding error thrown at the ends of the nested
        // branches.
        String bindingName = "binding";
        if (loadedBinding != null) {
            // Starts true and turns false only for a non-empty description: an empty string gives
            // showError true, and a description such as "Road trip" gives false.
            boolean hasNoDescription = true;
            // showEmpty is set to true on every state, whatever the playlist holds.
            loadedBinding.setShowEmpty(Boolean.valueOf(true));
            // The binding field is read again before each use and each read is checked, so a null
            // at any level throws UninitializedPropertyAccessException with the earlier setters
            // already applied.
            MainScreenBinding infoBinding = playlistDetailsFragment.binding;
            if (infoBinding != null) {
                infoBinding.setViewModel(playlistInfo2);
                MainScreenBinding descriptionBinding = playlistDetailsFragment.binding;
                if (descriptionBinding != null) {
                    if (playlistInfo2.getDescription().length() != 0) {
                        hasNoDescription = false;
                    }
                    descriptionBinding.setShowError(Boolean.valueOf(hasNoDescription));
                    MainScreenBinding ownerBinding = playlistDetailsFragment.binding;
                    if (ownerBinding != null) {
                        PlaylistDetailsPresenter presenter = (PlaylistDetailsPresenter) playlistDetailsFragment.getPresenter();
                        // A null owner id throws NullPointerException, so such a state never
                        // reaches the song list or the buttons.
                        String userId = playlistInfo2.getUserId();
                        if (userId != null) {
                            SharedPrefs sharedPrefs = presenter.sharedPrefs;
                            if (sharedPrefs != null) {
                                // showSuccess is true only when the playlist's userId equals the
                                // one stored in sharedPrefs; areEqual compares with equals and
                                // tolerates a null stored id.
                                ownerBinding.setShowSuccess(Boolean.valueOf(Intrinsics.areEqual(userId, sharedPrefs.getUserId())));
                                PlaylistSongsAdapter playlistSongsAdapter = playlistDetailsFragment.adapter;
                                // Unlike the binding, a missing adapter is skipped silently and
                                // the buttons are still bound.
                                if (playlistSongsAdapter != null) {
                                    playlistSongsAdapter.setSongs(trackList.getSongs());
                                }
                                MainScreenBinding favoriteStateBinding = playlistDetailsFragment.binding;
                                if (favoriteStateBinding != null) {
                                    // showLoading carries isFavorite unchanged.
                                    favoriteStateBinding.setShowLoading(Boolean.valueOf(isFavorite));
                                    MainScreenBinding favoriteBinding = playlistDetailsFragment.binding;
                                    if (favoriteBinding != null) {
                                        ConstraintLayout favoriteButton = favoriteBinding.containerFavorite.btnFavorite;
                                        Intrinsics.checkExpressionValueIsNotNull(favoriteButton, "binding.containerFavorite.btnFavorite");
                                        // FavoriteToggler takes only the fragment and fetches the
                                        // presenter when clicked, so it does not depend on this
                                        // state's data.
                                        Disposable favoriteSubscription = RxView.clicks(favoriteButton).subscribe(new FavoriteToggler(playlistDetailsFragment));
                                        PlaylistDetailsPresenter favoritePresenter = (PlaylistDetailsPresenter) playlistDetailsFragment.getPresenter();
                                        Intrinsics.checkExpressionValueIsNotNull(favoriteSubscription, "subscription");
                                        // The subscription goes to the presenter's
                                        // addSubscription; RxView click streams stay subscribed
                                        // until disposed, so a handler left undisposed keeps
                                        // reacting to clicks.
                                        favoritePresenter.addSubscription(favoriteSubscription);
                                        MainScreenBinding playBinding = playlistDetailsFragment.binding;
                                        if (playBinding != null) {
                                            ConstraintLayout playButton = playBinding.containerPlay.btnPlay;
                                            Intrinsics.checkExpressionValueIsNotNull(playButton, "binding.containerPlay.btnPlay");
                                            // The play handler captures this state's playlistInfo,
                                            // so a click sends the link and music service from the
                                            // latest binding.
                                            Disposable playSubscription = RxView.clicks(playButton).subscribe(new PlayClickHandler(playlistDetailsFragment, playlistInfo2));
                                            PlaylistDetailsPresenter playPresenter = (PlaylistDetailsPresenter) playlistDetailsFragment.getPresenter();
                                            Intrinsics.checkExpressionValueIsNotNull(playSubscription, "subscription2");
                                            playPresenter.addSubscription(playSubscription);
                                            MainScreenBinding convertBinding = playlistDetailsFragment.binding;
                                            if (convertBinding != null) {
                                                ConstraintLayout convertButton = convertBinding.containerConvert.btnConvert;
                                                Intrinsics.checkExpressionValueIsNotNull(convertButton, "binding.containerConvert.btnConvert");
                                                // Convert captures both the info and the track list
                                                // of this state and wraps them in a Playlist only
                                                // when clicked.
                                                Disposable convertSubscription = RxView.clicks(convertButton).subscribe(new ConvertClickHandler(playlistDetailsFragment, playlistInfo2, trackList));
                                                PlaylistDetailsPresenter convertPresenter = (PlaylistDetailsPresenter) playlistDetailsFragment.getPresenter();
                                                Intrinsics.checkExpressionValueIsNotNull(convertSubscription, "subscription3");
                                                convertPresenter.addSubscription(convertSubscription);
                                                MainScreenBinding moreBinding = playlistDetailsFragment.binding;
                                                if (moreBinding != null) {
                                                    ImageView moreButton = moreBinding.btnMore;
                                                    Intrinsics.checkExpressionValueIsNotNull(moreButton, "binding.btnMore");
                                                    // More captures only the info; the image drawable is
                                                    // read when clicked, not now.
                                                    Disposable moreSubscription = RxView.clicks(moreButton).subscribe(new MoreClickHandler(playlistDetailsFragment, playlistInfo2));
                                                    PlaylistDetailsPresenter morePresenter = (PlaylistDetailsPresenter) playlistDetailsFragment.getPresenter();
                                                    Intrinsics.checkExpressionValueIsNotNull(moreSubscription, "subscription4");
                                                    morePresenter.addSubscription(moreSubscription);
                                                    // The only normal exit, reached only after all four
                                                    // buttons are bound.
                                                    return;
                                                }
                                                // From here outward, each throw matches the binding
                                                // check one level up; the deeper the throw, the more
                                                // of the update has already taken effect.
                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            // A null sharedPrefs throws UninitializedPropertyAccessException
                            // before showSuccess, the songs and the buttons are set.
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(null, "userId");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        // Reached when the binding is unset on the first read: only hideLoading, the loader
        // dismissal and the clear have run, and no button is bound.
        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
        throw null;
    }
}
