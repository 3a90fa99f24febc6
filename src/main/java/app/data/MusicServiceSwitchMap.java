package app.data;

import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} constants to switch case indices.
 */
public final class MusicServiceSwitchMap {

  public static final int[] MUSIC_SERVICE_CASES
      = new int[MusicService.values().length];

  static {
    // Case indices start at 1; an unlisted constant keeps 0 and so falls through to the default
    // case.
    MUSIC_SERVICE_CASES[MusicService.DEEZER.ordinal()] = 1;
    MUSIC_SERVICE_CASES[MusicService.SPOTIFY.ordinal()] = 2;
  }
}
