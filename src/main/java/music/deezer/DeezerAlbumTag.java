/*
 * Maps lowercase album-title keywords to an EditionTag. getWord returns the keyword and getKind
 * returns its kind. Several keywords share one kind; for instance "remaster", "remastered" and
 * "anniversary" all resolve to REMASTERED.
 */
package music.deezer;

import app.match.spec.Connector;
import app.match.tag.EditionTag;

/** Keywords of Deezer album titles, each mapped to its edition kind. */
public enum DeezerAlbumTag implements Connector {
    LIVE("live", EditionTag.LIVE),
    REMASTERED("remastered", EditionTag.REMASTERED),
    REMASTER("remaster", EditionTag.REMASTERED),
    ANNIVERSARY("anniversary", EditionTag.REMASTERED),
    HITS("hits", EditionTag.BEST),
    BEST("best", EditionTag.BEST),
    ORIGINAL("original", EditionTag.EDITION),
    SPECIAL("special", EditionTag.EDITION),
    STANDARD("standard", EditionTag.EDITION),
    ALTERNATE("alternate", EditionTag.EDITION),
    DELUXE("deluxe", EditionTag.EDITION),
    EXPANDED("expanded", EditionTag.EDITION),
    EXPAND("expand", EditionTag.EDITION),
    BONUS("bonus", EditionTag.EDITION),
    VERSION("version", EditionTag.EDITION),
    /**
     * Most keywords, including "version" and "edition", fall into the generic EDITION kind; the
     * only other kinds used are LIVE, REMASTERED and BEST.
     */
    EDITION("edition", EditionTag.EDITION);

    public final String keyword;
    public final EditionTag editionKind;

    DeezerAlbumTag(String keyword, EditionTag editionTag) {
        this.keyword = keyword;
        this.editionKind = editionTag;
    }
    @Override
    public String getWord() {
        return keyword;
    }
    /**
     * Returns the edition kind fixed at construction; "hits" and "best" both yield BEST.
     */
    public EditionTag getKind() {
        return editionKind;
    }
}
