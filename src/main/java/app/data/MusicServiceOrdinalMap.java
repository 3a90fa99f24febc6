package app.data;

import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} constants to switch case indices.
 */
public final class MusicServiceOrdinalMap {

  public static final int[] $SwitchMap$app$evtevan$common$MusicService
      = new int[MusicService.values().length];
  /**
   * Three identical tables exist; each one is filled in turn inside the static block.
   */
  public static final int[] $SwitchMap$app$evtevan$common$MusicService$;
  public static final int[] $SwitchMap$app$evtevan$common$MusicService$$;

  static {
    // DEEZER maps to 1 and SPOTIFY to 2; any other constant stays 0.
    $SwitchMap$app$evtevan$common$MusicService[MusicService.DEEZER.ordinal()] = 1;
    $SwitchMap$app$evtevan$common$MusicService[MusicService.SPOTIFY.ordinal()] = 2;
    $SwitchMap$app$evtevan$common$MusicService$ = new int[MusicService.values().length];
    $SwitchMap$app$evtevan$common$MusicService$[MusicService.DEEZER.ordinal()] = 1;
    $SwitchMap$app$evtevan$common$MusicService$[MusicService.SPOTIFY.ordinal()] = 2;
    $SwitchMap$app$evtevan$common$MusicService$$ = new int[MusicService.values().length];
    $SwitchMap$app$evtevan$common$MusicService$$[MusicService.DEEZER.ordinal()] = 1;
    $SwitchMap$app$evtevan$common$MusicService$$[MusicService.SPOTIFY.ordinal()] = 2;
  }
}
