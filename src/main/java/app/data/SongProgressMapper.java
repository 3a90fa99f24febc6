/*
 * Searches one local song through the owning BufferedTracksMapper's DeezerConverter, source
 * service and scheduler. A ProgressConsumer is attached, so the shared counter advances only when
 * the search succeeds.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.playlist.model.LocalSong;

public final class SongProgressMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final BufferedTracksMapper owner;

    @Override
    public Object apply(Object o) {
        LocalSong localSong = (LocalSong) o;
        if (localSong != null) {
            return this.owner.repository.searchSong(localSong, this.owner.source, this.owner.scheduler).doOnSuccess(new ProgressConsumer(this));
        }
        // The exception message names the parameter playlistSong.
        Intrinsics.checkNotNullParameter(localSong, "playlistSong");
        throw null;
    }

    public SongProgressMapper(BufferedTracksMapper bufferedTracksMapper) {
        this.owner = bufferedTracksMapper;
    }
}
