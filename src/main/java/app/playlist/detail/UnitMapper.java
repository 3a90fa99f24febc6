package app.playlist.detail;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each PlaylistState to one fixed value, discarding its content; only null input is rejected.
 */
public final class UnitMapper<T, R> implements Function {
    /**
     * Stateless shared instance.
     */
    public static final UnitMapper INSTANCE = new UnitMapper<>();

    @Override
    public final Object apply(Object obj) {
        PlaylistDetailsPresenter.PlaylistState playlistState = (PlaylistDetailsPresenter.PlaylistState) obj;
        if (playlistState != null) {
            return a.f.a.a.d.r.a_2.a(m.d.y.e.d.u_2.d_3);
        }
        Intrinsics.throwParameterIsNullException("it");
        throw null;
    }
}
