/*
 * Turns a Deezer tracks response into a Single outcome when subscribed. A response carrying an
 * error fails with a DeezerException holding that error's code; otherwise the response itself is
 * emitted.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.errors.AppException;
import app.evtevan.model.deezer.Tracks;

public final class TracksOnSubscribe implements io.reactivex.SingleOnSubscribe<Tracks> {
    public final Tracks tracks;

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Tracks> emitter) {
        if (emitter == null) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            throw null;
        }
        // Only the error field decides the outcome; the tracklist is not inspected here.
        if (this.tracks.getError() != null) {
            emitter.onError(new AppException.DeezerException(this.tracks.getError().getCode()));
        } else {
            emitter.onSuccess(this.tracks);
        }
    }

    public TracksOnSubscribe(Tracks tracks) {
        this.tracks = tracks;
    }
}
