package app.playlist.list;

import a.f.c.p.i;

import app.data.PlaylistRepository;
import app.playlist.type.PlaylistType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a paging request into a Firestore query stream for the next page.
 */
public final class LastDocumentQueryFunction<T, R> implements Function {
    public final PlaylistRepository $repository;
    public final PlaylistType $playlistType;

    public LastDocumentQueryFunction(PlaylistRepository playlistRepository, PlaylistType playlistType) {
        this.$repository = playlistRepository;
        this.$playlistType = playlistType;
    }

    @Override
    public Object apply(Object o) {
        PlaylistsPresenter.LastDocument lastDocument = (PlaylistsPresenter.LastDocument) o;
        if (lastDocument != null) {
            i documentSnapshot = lastDocument.documentSnapshot;
            // next page of 20 documents after the last loaded one
            return this.$repository.observeQuery(this.$playlistType, documentSnapshot, 20L).b(Schedulers.b()).a(BackpressureStrategy.LATEST);
        }
        Intrinsics.throwParameterIsNullException("lastDocument");
        throw null;
    }
}
