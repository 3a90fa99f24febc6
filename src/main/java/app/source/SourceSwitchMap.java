package app.source;

import app.playlist.type.PlaylistType;
import app.evtevan.service.MusicService;

/**
 * Maps {@link MusicService} and {@link PlaylistCategory} constants to switch case indices.
 */
public final class SourceSwitchMap {
    public static final int[] $SwitchMap$app$common$MusicService = new int[MusicService.values().length];
    /**
     * Same DEEZER 1 and SPOTIFY 2 mapping as the first array, filled separately in the static
     * block.
     */
    public static final int[] $SwitchMap$app$common$MusicService$;
    public static final int[] $SwitchMap$app$browse$PlaylistCategory;

    static {
        $SwitchMap$app$common$MusicService[MusicService.DEEZER.ordinal()] = 1;
        $SwitchMap$app$common$MusicService[MusicService.SPOTIFY.ordinal()] = 2;
        $SwitchMap$app$common$MusicService$ = new int[MusicService.values().length];
        $SwitchMap$app$common$MusicService$[MusicService.DEEZER.ordinal()] = 1;
        $SwitchMap$app$common$MusicService$[MusicService.SPOTIFY.ordinal()] = 2;
        // PLAYLISTS is 1, FAVORITES 2, MY_PLAYLISTS 3.
        $SwitchMap$app$browse$PlaylistCategory = new int[PlaylistType.values().length];
        $SwitchMap$app$browse$PlaylistCategory[PlaylistType.PLAYLISTS.ordinal()] = 1;
        $SwitchMap$app$browse$PlaylistCategory[PlaylistType.FAVORITES.ordinal()] = 2;
        $SwitchMap$app$browse$PlaylistCategory[PlaylistType.MY_PLAYLISTS.ordinal()] = 3;
    }
}
