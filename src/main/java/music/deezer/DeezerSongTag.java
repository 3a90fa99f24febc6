/*
 * Maps lowercase song-title keywords to a VersionKind, returned through getWord and getKind. The
 * kind's isStrict flag separates keywords that name a distinct recording (live, remix, karaoke,
 * extended, instrumental), which report true, from those mapped to REMASTERED or NONE, which
 * report false.
 */
package music.deezer;

import app.match.spec.Connector;
import music.version.VersionKind;

/** Keywords of Deezer song titles, each mapped to its version kind. */
public enum DeezerSongTag implements Connector {
    /**
     * "session" and "broadcast" also map to LIVE, so they carry its strict flag.
     */
    LIVE("live", VersionKind.LIVE),
    SESSION("session", VersionKind.LIVE),
    BROADCAST("broadcast", VersionKind.LIVE),
    REMIX("remix", VersionKind.REMIX),
    /**
     * The abbreviation "rmx" is listed only here and not among the Spotify song keywords.
     */
    RMX("rmx", VersionKind.REMIX),
    REMIXED("remixed", VersionKind.REMIX),
    KARAOKE("karaoke", VersionKind.KARAOKE),
    EXTENDED("extended", VersionKind.EXTENDED),
    INSTRUMENTAL("instrumental", VersionKind.INSTRUMENTAL),
    REMASTERED("remastered", VersionKind.REMASTERED),
    REMASTER("remaster", VersionKind.REMASTERED),
    MASTER("master", VersionKind.REMASTERED),
    ANNIVERSARY("anniversary", VersionKind.REMASTERED),
    /**
     * "alternate" and "alternative" count as REMASTERED, which is not strict, whereas the album
     * tables map "alternate" to EDITION.
     */
    ALTERNATE("alternate", VersionKind.REMASTERED),
    ALTERNATIVE("alternative", VersionKind.REMASTERED),
    RERECORD("rerecord", VersionKind.REMASTERED),
    /**
     * Every keyword from here on maps to NONE, which is not strict, so words like "radio" or
     * "explicit" are recognised but carry no version kind.
     */
    SINGLE("single", VersionKind.NONE),
    ALBUM("album", VersionKind.NONE),
    RADIO("radio", VersionKind.NONE),
    VIDEO("video", VersionKind.NONE),
    VOCAL("vocal", VersionKind.NONE),
    EDITION("edition", VersionKind.NONE),
    EXPLICIT("explicit", VersionKind.NONE),
    ORIGINAL("original", VersionKind.NONE),
    MIX("mix", VersionKind.NONE),
    VERSION("version", VersionKind.NONE),
    EDIT("edit", VersionKind.NONE),
    DETAIL("detail", VersionKind.NONE),
    SCORE("score", VersionKind.NONE),
    ACOUSTIC("acoustic", VersionKind.NONE);

    public final String keyword;
    public final VersionKind versionKind;

    DeezerSongTag(String keyword, VersionKind versionKind) {
        this.keyword = keyword;
        this.versionKind = versionKind;
    }
    @Override
    public String getWord() {
        return keyword;
    }
    public VersionKind getKind() {
        return versionKind;
    }
}
