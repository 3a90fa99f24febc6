package app.data;

import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} constants to switch case indices.
 */
public final class MusicServiceSwitchMap {

  public static final int[] $SwitchMap$app$evtevan$common$MusicService
      = new int[MusicService.values().length];

  static {
    // Case indices start at 1; an unlisted constant keeps 0 and so falls through to the default
    // case.
    $SwitchMap$app$evtevan$common$MusicService[MusicService.DEEZER.ordinal()] = 1;
    $SwitchMap$app$evtevan$common$MusicService[MusicService.SPOTIFY.ordinal()] = 2;
  }
}
