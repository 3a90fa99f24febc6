package app.data;

import app.evtevan.errors.AppException;
import app.evtevan.model.deezer.Tracks;

/**
 * Wraps one Deezer tracks page so an API error carried in the body becomes a stream error instead
 * of a normal value.
 */
public final class TracksOnSubscribe<T> implements m.d.s_2<Tracks> {
    public final Tracks tracks;

    @Override
    public final void a(m.d.q_2<Tracks> emitter) {
        if (emitter == null) {
            e.y.c.i.a("emitter");
            throw null;
        }
        // An error object wins even if tracks are present; its code becomes the DeezerException.
        if (this.tracks.getError() != null) {
            ((m.d.y.e.e.a_2.a_3) emitter).a((Throwable) new AppException.DeezerException(this.tracks.getError().getCode()));
        } else {
            ((m.d.y.e.e.a_2.a_3) emitter).a(this.tracks);
        }
    }

    public TracksOnSubscribe(Tracks tracks) {
        this.tracks = tracks;
    }
}
