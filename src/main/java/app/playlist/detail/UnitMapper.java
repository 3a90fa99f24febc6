package app.playlist.detail;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * The timeout after each PlaylistState: Flowable.never(), so only the first state has a deadline;
 * only null input is rejected.
 */
public final class UnitMapper implements Function<PlaylistDetailsPresenter.PlaylistState, Flowable<Object>> {
    /**
     * Stateless shared instance.
     */
    public static final UnitMapper INSTANCE = new UnitMapper();

    @Override
    public final Flowable<Object> apply(PlaylistDetailsPresenter.PlaylistState playlistState) {
        if (playlistState != null) {
            return Flowable.never();
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
