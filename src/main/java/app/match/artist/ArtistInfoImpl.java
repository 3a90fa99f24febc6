/*
 * Immutable value holding a parsed artist name, an optional tag and the connector that joined
 * them, compared and hashed over all three fields.
 */
package app.match.artist;

import app.match.spec.ArtistInfo;
import app.match.spec.Connector;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistInfoImpl implements ArtistInfo {
  public final String name;
  public final String tag;
  public final Connector tagType;

  /**
   * Name is required, and a null ends in a NullPointerException; tag and connector may be null, as
   * ArtistNameParser passes both when it finds no connector.
   */
  public ArtistInfoImpl(String name, String tag, Connector connector) {
    if (name == null) {
      Intrinsics.checkNotNullParameter(name, "name");
      throw null;
    }
    this.name = name;
    this.tag = tag;
    this.tagType = connector;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof ArtistInfoImpl) {
      if (Intrinsics.areEqual(this.name, ((ArtistInfoImpl)obj).name) &&
          Intrinsics.areEqual(this.tag, ((ArtistInfoImpl)obj).tag) &&
          Intrinsics.areEqual(this.tagType, ((ArtistInfoImpl)obj).tagType))
        return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the three field hashes with a multiplier of 31 in declaration order, with null
    // counting as 0, so equal objects hash equally.
    int result = (this.name != null ? this.name.hashCode() : 0) * 31;
    String tag = this.tag;
    result = (result + (tag != null ? tag.hashCode() : 0)) * 31;
    Connector tagType = this.tagType;
    return result + (tagType != null ? tagType.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ArtistInfo(name=" + this.name + ", tag=" + this.tag + ", tagType=" + this.tagType + ")";
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public Connector getKind() { return tagType; }

  @Override
  public String getTag() { return tag; }
}
