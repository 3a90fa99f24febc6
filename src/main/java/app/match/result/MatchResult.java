/*
 * Bundles one scored candidate: six per-field Match results for artist, song name, song tag, album
 * name, album tag and duration, an overall score, and the SearchSong candidate. The constructor
 * rejects any null reference, and equality and hashing cover all eight fields, so results compare
 * as plain values.
 */
package app.match.result;

import kotlin.jvm.internal.Intrinsics;

public final class MatchResult {
  /**
   * Each of the six Match fields is non-null once the object is constructed.
   */
  public final Match artistMatch;
  public final Match songNameMatch;
  public final Match songTagMatch;
  public final Match albumNameMatch;
  public final Match albumTagMatch;
  public final Match durationMatch;
  /**
   * Stored as passed in; nothing here derives it from the six matches.
   */
  public final int score;
  public final SearchSong searchSong;

  public MatchResult(Match artistMatch, Match songNameMatch, Match songTagMatch, Match albumNameMatch, Match albumTagMatch, Match durationMatch, int score, SearchSong searchSong) {
    // The checks run in parameter order and stop at the first null argument, which ends in an
    // exception.
    if (artistMatch == null) {
      Intrinsics.checkNotNullParameter(artistMatch, "artistMatch");
      throw null;
    } else if (songNameMatch == null) {
      Intrinsics.checkNotNullParameter(songNameMatch, "songNameMatch");
      throw null;
    } else if (songTagMatch == null) {
      Intrinsics.checkNotNullParameter(songTagMatch, "songTagMatch");
      throw null;
    } else if (albumNameMatch == null) {
      Intrinsics.checkNotNullParameter(albumNameMatch, "albumNameMatch");
      throw null;
    } else if (albumTagMatch == null) {
      Intrinsics.checkNotNullParameter(albumTagMatch, "albumTagMatch");
      throw null;
    } else if (durationMatch == null) {
      Intrinsics.checkNotNullParameter(durationMatch, "durationMatch");
      throw null;
    } else if (searchSong == null) {
      Intrinsics.checkNotNullParameter(searchSong, "searchSong");
      throw null;
    } else {
      this.artistMatch = artistMatch;
      this.songNameMatch = songNameMatch;
      this.songTagMatch = songTagMatch;
      this.albumNameMatch = albumNameMatch;
      this.albumTagMatch = albumTagMatch;
      this.durationMatch = durationMatch;
      this.score = score;
      this.searchSong = searchSong;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof MatchResult) {
      // Compares the six matches first, then the score and the song; any mismatch returns false.
      if (Intrinsics.areEqual(this.artistMatch, ((MatchResult)obj).artistMatch) &&
          Intrinsics.areEqual(this.songNameMatch, ((MatchResult)obj).songNameMatch) &&
          Intrinsics.areEqual(this.songTagMatch, ((MatchResult)obj).songTagMatch) &&
          Intrinsics.areEqual(this.albumNameMatch, ((MatchResult)obj).albumNameMatch) &&
          Intrinsics.areEqual(this.albumTagMatch, ((MatchResult)obj).albumTagMatch) &&
          Intrinsics.areEqual(this.durationMatch, ((MatchResult)obj).durationMatch))
        if (this.score == ((MatchResult)obj).score &&
            Intrinsics.areEqual(this.searchSong, ((MatchResult)obj).searchSong)) return true;
        return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Chains the eight field hashes with a multiplier of 31 in declaration order, with null
    // counting as 0; the score enters as its raw int.
    Match match = this.artistMatch;
    int result = (match != null ? match.hashCode() : 0) * 31;
    match = this.songNameMatch;
    result = (result + (match != null ? match.hashCode() : 0)) * 31;
    match = this.songTagMatch;
    result = (result + (match != null ? match.hashCode() : 0)) * 31;
    match = this.albumNameMatch;
    result = (result + (match != null ? match.hashCode() : 0)) * 31;
    match = this.albumTagMatch;
    result = (result + (match != null ? match.hashCode() : 0)) * 31;
    match = this.durationMatch;
    // Because Match hashes include enum identity hashes, this total is not stable across JVM runs.
    result = (result + (match != null ? match.hashCode() : 0)) * 31 + this.score;
    SearchSong song = this.searchSong;
    return result * 31 + (song != null ? song.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Lists every field by name and nests each Match's and the song's own toString.
    return "MatchResult(artistMatch=" + this.artistMatch + ", songNameMatch=" + this.songNameMatch + ", songTagMatch=" + this.songTagMatch + ", albumNameMatch=" + this.albumNameMatch + ", albumTagMatch=" + this.albumTagMatch + ", durationMatch=" + this.durationMatch + ", score=" + this.score + ", searchSong=" + this.searchSong + ")";
  }
}
