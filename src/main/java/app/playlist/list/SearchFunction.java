/*
 * Maps a search string to a Single of matching document changes for one playlist type. It calls
 * the repository's searchPlaylists and turns an empty result into EmptyList through
 * EmptyListMapper. It subscribes on the io scheduler. Failures are reported to the presenter
 * through SearchErrorConsumer without being swallowed.
 */
package app.playlist.list;

import app.data.PlaylistRepository;
import app.playlist.type.PlaylistType;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import com.google.firebase.firestore.DocumentChange;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFunction implements Function<String, Single<List<DocumentChange>>> {
    public final PlaylistsPresenter presenter;
    public final PlaylistRepository repository;
    public final PlaylistType playlistType;

    public SearchFunction(PlaylistsPresenter playlistsPresenter, PlaylistRepository playlistRepository, PlaylistType playlistType) {
        this.presenter = playlistsPresenter;
        this.repository = playlistRepository;
        this.playlistType = playlistType;
    }

    @Override
    public Single<List<DocumentChange>> apply(String searchText) {
        // A null search text throws through the Kotlin null check, while an empty string is passed
        // to the repository unchanged.
        if (searchText != null) {
            return this.repository.searchPlaylists(searchText, this.playlistType).flatMap(EmptyListMapper.INSTANCE).subscribeOn(Schedulers.io()).doOnError(new SearchErrorConsumer(this));
        }
        Intrinsics.checkNotNullParameter(null, "searchText");
        throw null;
    }
}
