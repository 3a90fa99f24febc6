/*
 * Provides two tables that give each PlaylistType a switch case number, indexed by ordinal.
 * PLAYLISTS is 1, FAVORITES is 2, MY_PLAYLISTS is 3, and any constant not listed stays 0. Both
 * arrays are sized from PlaylistType.values() and have the same contents.
 */
package app.data;

import app.playlist.type.PlaylistType;

/**
 * Maps {@link PlaylistType} constants to switch case indices.
 */
public final class PlaylistTypeSwitchMap {

  public static final int[] PLAYLIST_TYPE_CASES
      = new int[PlaylistType.values().length];
  public static final int[] SECOND_PLAYLIST_TYPE_CASES;

  static {
    PLAYLIST_TYPE_CASES[PlaylistType.PLAYLISTS.ordinal()] = 1;
    PLAYLIST_TYPE_CASES[PlaylistType.FAVORITES.ordinal()] = 2;
    PLAYLIST_TYPE_CASES[PlaylistType.MY_PLAYLISTS.ordinal()] = 3;
    SECOND_PLAYLIST_TYPE_CASES = new int[PlaylistType.values().length];
    SECOND_PLAYLIST_TYPE_CASES[PlaylistType.PLAYLISTS.ordinal()] = 1;
    SECOND_PLAYLIST_TYPE_CASES[PlaylistType.FAVORITES.ordinal()] = 2;
    SECOND_PLAYLIST_TYPE_CASES[PlaylistType.MY_PLAYLISTS.ordinal()] = 3;
  }
}
