/*
 * Maps lowercase Spotify song-title keywords to a version kind stored as Strictness and returned
 * by getKind, with the keyword returned by getWord. Each constant passes a VersionKind, so
 * isStrict is true for live, remix, karaoke, extended and instrumental keywords and false for
 * those mapped to REMASTERED or NONE.
 */
package music.spotify;

import app.match.spec.Connector;
import app.match.spec.Strictness;
import music.version.VersionKind;

/** Keywords of Spotify song titles, each mapped to its version kind. */
public enum SpotifySongTag implements Connector {
    LIVE("live", VersionKind.LIVE),
    SESSION("session", VersionKind.LIVE),
    BROADCAST("broadcast", VersionKind.LIVE),
    REMIX("remix", VersionKind.REMIX),
    REMIXED("remixed", VersionKind.REMIX),
    KARAOKE("karaoke", VersionKind.KARAOKE),
    EXTENDED("extended", VersionKind.EXTENDED),
    INSTRUMENTAL("instrumental", VersionKind.INSTRUMENTAL),
    /**
     * The seven keywords from "remaster" to "rerecord" all map to REMASTERED, which reports
     * isStrict false.
     */
    REMASTER("remaster", VersionKind.REMASTERED),
    REMASTERED("remastered", VersionKind.REMASTERED),
    MASTER("master", VersionKind.REMASTERED),
    ANNIVERSARY("anniversary", VersionKind.REMASTERED),
    ALTERNATE("alternate", VersionKind.REMASTERED),
    ALTERNATIVE("alternative", VersionKind.REMASTERED),
    RERECORD("rerecord", VersionKind.REMASTERED),
    /**
     * The rest map to NONE; unlike the Deezer song table, this one has no "explicit", "edition" or
     * "rmx" entries.
     */
    SINGLE("single", VersionKind.NONE),
    RADIO("radio", VersionKind.NONE),
    VOCAL("vocal", VersionKind.NONE),
    VIDEO("video", VersionKind.NONE),
    ALBUM("album", VersionKind.NONE),
    ORIGINAL("original", VersionKind.NONE),
    MIX("mix", VersionKind.NONE),
    VERSION("version", VersionKind.NONE),
    EDIT("edit", VersionKind.NONE),
    DETAIL("detail", VersionKind.NONE),
    SCORE("score", VersionKind.NONE),
    ACOUSTIC("acoustic", VersionKind.NONE);

    public final String keyword;
    /**
     * Declared as Strictness, the interface that VersionKind implements, so callers see only the
     * strictness contract.
     */
    public final Strictness versionKind;

    SpotifySongTag(String keyword, Strictness versionKind) {
        this.keyword = keyword;
        this.versionKind = versionKind;
    }
    @Override
    public String getWord() {
        return keyword;
    }
    @Override
    public Strictness getKind() {
        return versionKind;
    }
}
