/*
 * Chooses the Spotify match for one local song from a Spotify search response. Each returned track
 * becomes a SearchSong candidate with the track URI as id, and the repository resolves its artist
 * name and album image. Every candidate carries the local song's ordinal, and SongMatcher picks
 * among them. When no items come back, the local song's own fields are used instead. Either way,
 * the result is wrapped in Single.just.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.match.SongMatcher;
import app.match.result.SearchSong;
import app.match.result.SearchSongResult;
import app.evtevan.model.spotify.SpotifySearchResult;
import app.evtevan.model.spotify.SpotifyTracklist;
import app.playlist.model.LocalSong;
import app.evtevan.service.MusicService;

import java.util.ArrayList;
import java.util.List;

public final class SpotifySearchResultMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final SpotifyPlaylistRepository repository;
    public final LocalSong song;
    public final MusicService source;

    @Override
    public Object apply(Object o) {
        SpotifySearchResult spotifySearchResult = (SpotifySearchResult) o;
        SearchSongResult match;
        if (spotifySearchResult == null) {
            Intrinsics.checkNotNullParameter(spotifySearchResult, "spotifySearchResult");
            throw null;
        }
        // Only a non-empty item list goes to the matcher.
        if (!spotifySearchResult.getTracks().getItems().isEmpty()) {
            List<SpotifyTracklist> items = spotifySearchResult.getTracks().getItems();
            ArrayList candidates = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            for (SpotifyTracklist spotifyTracklist : items) {
                // Dividing the millisecond duration by 1000 in integer arithmetic gives whole
                // seconds and drops the remainder, so 215999 becomes 215.
                candidates.add(new SearchSong(this.song.getOrdinal(), spotifyTracklist.getUri(), this.repository.artistName(spotifyTracklist), spotifyTracklist.getName(), spotifyTracklist.getAlbum().getName(), this.repository.albumImageUrl(spotifyTracklist), spotifyTracklist.getDurationMs() / 1000));
            }
            // The matcher receives the local song, the candidates, the service the song came from,
            // and SPOTIFY as the service the candidates came from.
            match = SongMatcher.INSTANCE.findBestMatch(this.song, candidates, this.source, MusicService.SPOTIFY);
        } else {
            // nothing found: the local song itself, marked as not matched
            match = new SearchSongResult(this.song.getOrdinal(), this.song.getId(), this.song.getArtistName(), this.song.getSongName(), this.song.getAlbumName(), this.song.getCoverUrl(), this.song.getDuration(), false);
        }
        // Unlike the Deezer path, this step never emits an error; the Single always succeeds with
        // the chosen or fallback result.
        return io.reactivex.Single.just(match);
    }

    public SpotifySearchResultMapper(SpotifyPlaylistRepository spotifyPlaylistRepository, LocalSong localSong, MusicService musicService) {
        this.repository = spotifyPlaylistRepository;
        this.song = localSong;
        this.source = musicService;
    }
}
