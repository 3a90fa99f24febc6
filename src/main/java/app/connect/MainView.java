/*
 * Operations the main screen offers its presenter. They cover tab navigation, the playlist and
 * converter screens, Spotify and Deezer login, onboarding, feedback and snackbar messages.
 */
package app.connect;

import app.mvp.MvpView;
import app.playlist.model.Playlist;
import app.playlist.model.PlaylistInfo2;
import app.playlist.type.PlaylistType;
import app.evtevan.service.MusicService;

/**
 * The screens for one playlist take the whole Playlist item, while showGetPlaylist takes only the
 * action string.
 */
public interface MainView extends MvpView {

    void showConvertFinish(Playlist item);

    void clearBackStack();

    void sendFeedback();

    void navigateToPlaylists();

    void navigateToSettings();

    void showConverter(Playlist item);

    void showGetPlaylist(String getPlaylistAction, boolean isTab);

    /**
     * Takes a PlaylistType, whose values carry the ints 0 to 2.
     */
    void setPlaylistType(PlaylistType playlistType);

    void navigateBack();

    void showPublished();

    void startDeezerLogin();

    void openOnboarding();

    void startSpotifyLogin();

    void showPlaylistDetails(PlaylistInfo2 item, String playlistSnapshotId);

    void showSnackbar(String message, MusicService musicService);

    void showAddPlaylistDetails(Playlist item);

}
