/*
 * Immutable value that pairs an album name with a tag string and the Connector that classified it,
 * and exposes them through the ArtistInfo getters. Only the name is checked; tag and tagType may
 * be null. Equality, hash and text form all use the same three fields, so instances with equal
 * fields can replace one another as map keys or set members.
 */
package music.deezer;

import app.match.spec.ArtistInfo;
import app.match.spec.Connector;
import kotlin.jvm.internal.Intrinsics;

/** Name of a Deezer album with its tag and tag type. */
public final class DeezerAlbumInfo implements ArtistInfo {

    public final String name;
    public final String tag;
    public final Connector tagType;

    /**
     * Throws IllegalArgumentException naming the argument when name is null; tag and tagType are
     * stored as given, null included.
     */
    public DeezerAlbumInfo(String name, String tag, Connector tagType) {
        if (name == null)
            throw new IllegalArgumentException("name");
        this.name = name;
        this.tag = tag;
        this.tagType = tagType;
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual compares null-safely, so two instances whose tag and tagType are
        // both null still count as equal.
        return this == other || other instanceof DeezerAlbumInfo
                && Intrinsics.areEqual(name, ((DeezerAlbumInfo) other).name)
                && Intrinsics.areEqual(tag, ((DeezerAlbumInfo) other).tag)
                && Intrinsics.areEqual(tagType, ((DeezerAlbumInfo) other).tagType);
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31, and null fields add 0: name "a" (hash
        // 97) with no tag or type gives 97*31*31 = 93217.
        int hashCode = name != null ? name.hashCode() : 0;
        hashCode = 31 * hashCode + (tag != null ? tag.hashCode() : 0);
        hashCode = 31 * hashCode + (tagType != null ? tagType.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return "DeezerAlbumInfo(name=" + name + ", tag=" + tag + ", tagType=" + tagType + ")";
    }



    @Override
    public String getName() {
        return name;
    }

    @Override
    public Connector getKind() {
        return tagType;
    }

    @Override
    public String getTag() {
        return tag;
    }


}
