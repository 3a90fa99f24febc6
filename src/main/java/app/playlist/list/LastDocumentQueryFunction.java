/*
 * Turns a paging request into a stream of query results. Given the last loaded document, it asks
 * the repository for the next page of the playlist type fixed at construction. The query is
 * subscribed on the io scheduler and exposed as a Flowable. When the consumer falls behind, that
 * Flowable keeps only the latest snapshot.
 */
package app.playlist.list;

import app.data.PlaylistRepository;
import app.playlist.type.PlaylistType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import com.google.firebase.firestore.QuerySnapshot;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class LastDocumentQueryFunction implements Function<PlaylistsPresenter.LastDocument, Flowable<QuerySnapshot>> {
    public final PlaylistRepository repository;
    /**
     * Fixed per instance, so every page this function requests comes from one playlist type.
     */
    public final PlaylistType playlistType;

    public LastDocumentQueryFunction(PlaylistRepository playlistRepository, PlaylistType playlistType) {
        this.repository = playlistRepository;
        this.playlistType = playlistType;
    }

    @Override
    public Flowable<QuerySnapshot> apply(PlaylistsPresenter.LastDocument lastDocument) {
        // A null request is rejected by the Kotlin null check rather than querying from the start.
        if (lastDocument != null) {
            // next page of 20 documents after the last loaded one
            return this.repository.observeQuery(this.playlistType, lastDocument.getDocumentSnapshot(), 20L).subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST);
        }
        Intrinsics.checkNotNullParameter(null, "lastDocument");
        throw null;
    }
}
