package app.data;

import app.playlist.type.PlaylistType;

/**
 * Maps {@link PlaylistCategory} constants to switch case indices.
 */
public final class PlaylistTypeSwitchMap {

  public static final int[] $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory
      = new int[PlaylistType.values().length];
  /**
   * A second table built from identical values. It is filled inside the static block, after the
   * first table.
   */
  public static final int[] $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory$;

  static {
    // Indices 1 to 3 follow the declared case order; any other category stays 0.
    $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory[PlaylistType.PLAYLISTS.ordinal()] = 1;
    $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory[PlaylistType.FAVORITES.ordinal()] = 2;
    $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory[PlaylistType.MY_PLAYLISTS.ordinal()] = 3;
    // This is allocated here because the field is final and has no initializer of its own.
    $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory$ = new int[PlaylistType.values().length];
    $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory$[PlaylistType.PLAYLISTS.ordinal()] = 1;
    $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory$[PlaylistType.FAVORITES.ordinal()] = 2;
    $SwitchMap$app$evtevan$core$ui$list$PlaylistCategory$[PlaylistType.MY_PLAYLISTS.ordinal()] = 3;
  }
}
