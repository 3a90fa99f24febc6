package app.data;

import app.evtevan.model.deezer.Tracks;

/**
 * Turns a Deezer tracks page into a single that fails when the page reports an error.
 */
public final class TracksToSingle<T, R> implements m.d.x.g {
    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final TracksToSingle instance = new TracksToSingle<>();

    @Override
    public Object a(Object o) {
        Tracks tracks = (Tracks) o;
        if (tracks != null) {
            return m.d.p_2.a((m.d.s_2) new TracksOnSubscribe(tracks));
        }
        e.y.c.i.a("tracks");
        throw null;
    }
}
