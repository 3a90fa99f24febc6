/*
 * Holds three tables that turn a MusicService constant into a switch case number, with the
 * constant's ordinal as the index. DEEZER gives 1, SPOTIFY gives 2, and any other constant keeps
 * the default 0. Each array is sized from MusicService.values(), and all three have the same
 * contents.
 */
package app.data;

import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} constants to switch case indices.
 */
public final class MusicServiceOrdinalMap {

  public static final int[] MUSIC_SERVICE_CASES
      = new int[MusicService.values().length];
  public static final int[] SECOND_MUSIC_SERVICE_CASES;
  public static final int[] THIRD_MUSIC_SERVICE_CASES;

  static {
    MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
    MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
    SECOND_MUSIC_SERVICE_CASES = new int[MusicService.values().length];
    SECOND_MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
    SECOND_MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
    THIRD_MUSIC_SERVICE_CASES = new int[MusicService.values().length];
    THIRD_MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
    THIRD_MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
  }
}
