package app.data;

import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} constants to switch case indices.
 */
public final class DeezerServiceSwitchMap {

  public static final int[] $SwitchMap$app$evtevan$common$MusicService
      = new int[MusicService.values().length];

  static {
    // DEEZER maps to 1 and SPOTIFY to 2; unlisted constants stay 0.
    $SwitchMap$app$evtevan$common$MusicService[MusicService.DEEZER.ordinal()] = 1;
    $SwitchMap$app$evtevan$common$MusicService[MusicService.SPOTIFY.ordinal()] = 2;
  }
}
