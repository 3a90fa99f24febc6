/*
 * Holds the fixed details of one track: position, id, artist, song and album names, cover url,
 * duration, and whether it was found. A constructor sets every value once, and the values are only
 * read after that.
 */
package app.playlist.model;

public abstract class TrackInfo {

  public final int ordinal;
  public final String id;
  public final String artistName;
  public final String songName;
  public final String albumName;
  public final String coverUrl;
  public final int duration;
  public final boolean isFound;

  public TrackInfo(int ordinal, String id, String artistName, String songName, String albumName,
      String coverUrl, int duration, boolean isFound) {
    this.ordinal = ordinal;
    this.id = id;
    this.artistName = artistName;
    this.songName = songName;
    this.albumName = albumName;
    this.coverUrl = coverUrl;
    this.duration = duration;
    this.isFound = isFound;
  }

  /**
   * The defaults are position 0, empty strings, duration 0, and found set to true.
   */
  public TrackInfo() {
    this(0, "", "", "", "", "", 0, true);
  }

  /**
   * Applies the default value of every parameter whose bit is set in {@code mask}.
   */
  public TrackInfo(int ordinal, String id, String artistName, String songName, String albumName,
      String coverUrl, int duration, boolean isFound, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Each bit selects one parameter in order, from 1 for ordinal up to 0x80 for isFound. For
    // example, mask 0x21 resets ordinal to 0 and coverUrl to an empty string and keeps every other
    // argument as passed.
    this((mask & 1) != 0 ? 0 : ordinal, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? "" : artistName,
        (mask & 8) != 0 ? "" : songName, (mask & 0x10) != 0 ? "" : albumName,
        (mask & 0x20) == 0 ? coverUrl : "", (mask & 0x40) == 0 ? duration : 0,
        (mask & 0x80) != 0 ? true : isFound);
  }

  public String getId() {
    return id;
  }

  public int getOrdinal() {
    return ordinal;
  }

  public String getArtistName() {
    return artistName;
  }

  public String getSongName() {
    return songName;
  }

  public String getAlbumName() {
    return albumName;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public int getDuration() {
    return duration;
  }

  public boolean isFound() {
    return isFound;
  }

}
