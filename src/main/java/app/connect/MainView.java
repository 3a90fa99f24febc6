package app.connect;

import app.mvp.MvpView;
import app.playlist.model.Playlist;
import app.playlist.model.PlaylistInfo2;
import app.playlist.type.PlaylistType;
import app.evtevan.service.MusicService;

/**
 * Add, remove and show take the whole Playlist item, while setFavorite identifies a playlist only
 * by its id string.
 */
public interface MainView extends MvpView {

    void addTrack(Playlist item);

    void hideLoading();

    void navigateToConverter();

    void navigateToPlaylists();

    void navigateToSettings();

    void removeTrack(Playlist item);

    void setFavorite(String playlistId, boolean isFavorite);

    void setPlaylistType(PlaylistType playlistType);

    void showConnected();

    void showConnectError();

    void showEmptyState();

    /**
     * Errors are reported per playlist type rather than with a message.
     */
    void showError(PlaylistType playlistType);

    void showLoading();

    void showLoginPrompt();

    void showPlaylistDialog(PlaylistInfo2 item, String playlistName);

    void showSnackbar(String message, MusicService musicService);

    void showTrack(Playlist item);

}
