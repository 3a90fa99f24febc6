/*
 * Turns one Deezer search response for a local song into a Single of the chosen match. The work is
 * deferred to DeezerSearchOnSubscribe, which runs on subscription and reads this mapper's song and
 * source service.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.model.deezer.DeezerSearchResult;
import app.playlist.model.LocalSong;
import app.evtevan.service.MusicService;

public final class DeezerSearchMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final LocalSong song;
    public final MusicService source;

    @Override
    public Object apply(Object o) {
        DeezerSearchResult deezerSearchResult = (DeezerSearchResult) o;
        if (deezerSearchResult != null) {
            // Nothing is computed until the Single is subscribed.
            return io.reactivex.Single.create(new DeezerSearchOnSubscribe(this, deezerSearchResult));
        }
        Intrinsics.checkNotNullParameter(deezerSearchResult, "deezerSearchResult");
        throw null;
    }

    public DeezerSearchMapper(LocalSong localSong, MusicService musicService) {
        this.song = localSong;
        this.source = musicService;
    }
}
