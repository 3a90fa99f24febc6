package app.data;

import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} constants to switch case indices.
 */
public final class DeezerServiceSwitchMap {

  public static final int[] MUSIC_SERVICE_CASES
      = new int[MusicService.values().length];

  static {
    // DEEZER maps to 1 and SPOTIFY to 2; unlisted constants stay 0.
    MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
    MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
  }
}
