package music.version;

import app.match.spec.Strictness;

/** Kinds of song version, each with its keyword and whether it is strict. */
public enum VersionKind implements Strictness {
    /**
     * The int flag and the keyword are taken by the constructor but never stored, so only the
     * strict flag survives; REMASTERED and NONE are the non-strict kinds.
     */
    NONE(0, false, ""),
    LIVE(1, true, "live"),
    REMIX(2, true, "remix"),
    KARAOKE(3, true, "karaoke"),
    EXTENDED(4, true, "extended"),
    INSTRUMENTAL(5, true, "instrumental"),
    REMASTERED(6, false, "remastered");

    public final boolean strict;

    VersionKind(int flag, boolean strict, String keyword) {
        this.strict = strict;
    }

    @Override
    public boolean isStrict() {
        return strict;
    }
}
