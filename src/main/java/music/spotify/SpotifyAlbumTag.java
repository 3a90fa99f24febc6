/*
 * Maps lowercase Spotify album-title keywords to an EditionTag, exposed through getWord and
 * getKind. Several keywords converge on one kind, such as "remaster", "re-recorded" and
 * "anniversary" on REMASTERED.
 */
package music.spotify;

import app.match.spec.Connector;
import app.match.tag.EditionTag;

/** Keywords of Spotify album titles, each mapped to its edition kind. */
public enum SpotifyAlbumTag implements Connector {
    LIVE("live", EditionTag.LIVE),
    REMASTERED("remastered", EditionTag.REMASTERED),
    REMASTER("remaster", EditionTag.REMASTERED),
    /**
     * The keyword keeps its hyphen as "re-recorded", whereas the song tables use "rerecord".
     */
    RERECORDED("re-recorded", EditionTag.REMASTERED),
    ANNIVERSARY("anniversary", EditionTag.REMASTERED),
    HITS("hits", EditionTag.BEST),
    BEST("best", EditionTag.BEST),
    SPECIAL("special", EditionTag.EDITION),
    ORIGINAL("original", EditionTag.EDITION),
    EXPANDED("expanded", EditionTag.EDITION),
    EXPAND("expand", EditionTag.EDITION),
    ALTERNATE("alternate", EditionTag.EDITION),
    DELUXE("deluxe", EditionTag.EDITION),
    /**
     * "digital" and "exclusive" appear only in this album table, and both map to EDITION.
     */
    DIGITAL("digital", EditionTag.EDITION),
    EXCLUSIVE("exclusive", EditionTag.EDITION),
    BONUS("bonus", EditionTag.EDITION),
    VERSION("version", EditionTag.EDITION),
    EDITION("edition", EditionTag.EDITION);

    public final String keyword;
    public final EditionTag editionKind;

    SpotifyAlbumTag(String keyword, EditionTag editionTag) {
        this.keyword = keyword;
        this.editionKind = editionTag;
    }
    @Override
    public String getWord() {
        return keyword;
    }
    /**
     * Returns the kind fixed at construction; "hits" and "best" both give BEST.
     */
    public EditionTag getKind() {
        return editionKind;
    }
}
