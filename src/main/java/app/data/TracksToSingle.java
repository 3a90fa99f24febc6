/*
 * Wraps each Deezer tracks response in a Single built by TracksOnSubscribe, so a response carrying
 * an error becomes a failed Single. The mapper keeps no state, so one shared instance serves every
 * call.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.model.deezer.Tracks;

public final class TracksToSingle<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final TracksToSingle instance = new TracksToSingle<>();

    @Override
    public Object apply(Object o) {
        Tracks tracks = (Tracks) o;
        if (tracks != null) {
            return io.reactivex.Single.create(new TracksOnSubscribe(tracks));
        }
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        throw null;
    }
}
