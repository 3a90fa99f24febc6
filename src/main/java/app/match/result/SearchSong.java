/*
 * Immutable search-result track that supplies TrackInfo's getters from its own fields. All five
 * strings are required, while ordinal and duration are plain ints with no range check. Equality
 * and hashing include the ordinal, so the same track at two positions gives two unequal values.
 */
package app.match.result;

import app.playlist.model.TrackInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSong extends TrackInfo {
  /**
   * Position value returned by getOrdinal; any int is accepted.
   */
  public final int ordinal;
  public final String songId;
  public final String artistName;
  public final String songName;
  public final String albumName;
  public final String coverUrl;
  /**
   * Stored as given, with no unit conversion or bounds check here.
   */
  public final int duration;

  @Override
  public String getId() {
    return this.songId;
  }

  @Override
  public String getArtistName() {
    return this.artistName;
  }

  @Override
  public String getSongName() {
    return this.songName;
  }

  @Override
  public String getAlbumName() {
    return this.albumName;
  }

  @Override
  public String getCoverUrl() {
    return this.coverUrl;
  }

  @Override
  public int getDuration() {
    return this.duration;
  }

  @Override
  public int getOrdinal() {
    return this.ordinal;
  }

  public SearchSong(int ordinal, String songId, String artistName, String songName, String albumName, String coverUrl, int duration) {
    super();
    if (songId == null) {
      // The null-check label is "id", which matches the toString key rather than the field name
      // songId.
      Intrinsics.checkNotNullParameter(songId, "id");
      throw null;
    } else if (artistName == null) {
      Intrinsics.checkNotNullParameter(artistName, "artistName");
      throw null;
    } else if (songName == null) {
      Intrinsics.checkNotNullParameter(songName, "songName");
      throw null;
    } else if (albumName == null) {
      Intrinsics.checkNotNullParameter(albumName, "albumName");
      throw null;
    } else if (coverUrl == null) {
      Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
      throw null;
    } else {
      // Fields are assigned only after every string check passes.
      this.ordinal = ordinal;
      this.songId = songId;
      this.artistName = artistName;
      this.songName = songName;
      this.albumName = albumName;
      this.coverUrl = coverUrl;
      this.duration = duration;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof SearchSong) {
      // Compares ordinal, the five strings, then duration; instances of other classes,
      // SearchSongResult included, are never equal.
      if (this.ordinal == ((SearchSong)obj).ordinal &&
          Intrinsics.areEqual(this.songId, ((SearchSong)obj).songId) &&
          Intrinsics.areEqual(this.artistName, ((SearchSong)obj).artistName) &&
          Intrinsics.areEqual(this.songName, ((SearchSong)obj).songName) &&
          Intrinsics.areEqual(this.albumName, ((SearchSong)obj).albumName) &&
          Intrinsics.areEqual(this.coverUrl, ((SearchSong)obj).coverUrl))
        if (this.duration == ((SearchSong)obj).duration) return true;
        return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Chains field hashes with a multiplier of 31 in this order: ordinal, songId, artistName,
    // songName, albumName, coverUrl, duration. For ordinal 1 the starting value is 31.
    int result = this.ordinal * 31;
    String value = this.songId;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.artistName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.songName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.albumName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.coverUrl;
    return (result + (value != null ? value.hashCode() : 0)) * 31 + this.duration;
  }

  @Override
  public String toString() {
    // Prints songId under the key id.
    return "SearchSong(ordinal=" + this.ordinal + ", id=" + this.songId + ", artistName=" + this.artistName + ", songName=" + this.songName + ", albumName=" + this.albumName + ", coverUrl=" + this.coverUrl + ", duration=" + this.duration + ")";
  }
}
