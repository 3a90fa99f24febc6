/*
 * Immutable track record like SearchSong with an extra found flag exposed through isFound. The
 * five strings are required, while ordinal, duration and found are unchecked. Equality and hashing
 * cover all eight fields, so a found copy and a not-found copy of one track are unequal, and an
 * instance never equals a SearchSong.
 */
package app.match.result;

import app.playlist.model.TrackInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSongResult extends TrackInfo {
  /**
   * Position value returned by getOrdinal; it takes part in equality.
   */
  public final int ordinal;
  public final String songId;
  public final String artistName;
  public final String songName;
  public final String albumName;
  public final String coverUrl;
  public final int duration;
  /**
   * Set only through the constructor; isFound returns it unchanged.
   */
  public final boolean found;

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
  public boolean isFound() {
    return this.found;
  }

  @Override
  public int getOrdinal() {
    return this.ordinal;
  }

  public SearchSongResult(int ordinal, String songId, String artistName, String songName, String albumName, String coverUrl, int duration, boolean found) {
    super();
    if (songId == null) {
      // The null checks run in field order and stop at the first null string; the songId check is
      // labelled "id".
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
      // Assignment happens only after every string check passes.
      this.ordinal = ordinal;
      this.songId = songId;
      this.artistName = artistName;
      this.songName = songName;
      this.albumName = albumName;
      this.coverUrl = coverUrl;
      this.duration = duration;
      this.found = found;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof SearchSongResult) {
      // Checks ordinal and the strings, then duration, then found; the first mismatch falls
      // through to false.
      if (this.ordinal == ((SearchSongResult)obj).ordinal &&
          Intrinsics.areEqual(this.songId, ((SearchSongResult)obj).songId) &&
          Intrinsics.areEqual(this.artistName, ((SearchSongResult)obj).artistName) &&
          Intrinsics.areEqual(this.songName, ((SearchSongResult)obj).songName) &&
          Intrinsics.areEqual(this.albumName, ((SearchSongResult)obj).albumName) &&
          Intrinsics.areEqual(this.coverUrl, ((SearchSongResult)obj).coverUrl))
        if (this.duration == ((SearchSongResult)obj).duration)
          if (this.found == ((SearchSongResult)obj).found) return true;
        return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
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
    // Duration is added and the total is multiplied by 31 once more, so the flag gets its own
    // slot.
    result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.duration) * 31;
    // found adds 1 or 0, so two results that differ only in found have hashes one apart.
    return result + (this.found ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints songId as id and found as isFound.
    return "SearchSongResult(ordinal=" + this.ordinal + ", id=" + this.songId + ", artistName=" + this.artistName + ", songName=" + this.songName + ", albumName=" + this.albumName + ", coverUrl=" + this.coverUrl + ", duration=" + this.duration + ", isFound=" + this.found + ")";
  }
}
