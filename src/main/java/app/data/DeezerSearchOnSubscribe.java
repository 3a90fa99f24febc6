/*
 * Picks the Deezer match for one local song when subscribed. A response carrying an error fails
 * the Single with a DeezerException holding the error code. Otherwise every returned track becomes
 * a SearchSong candidate, and SongMatcher chooses among them. An empty track list falls back to
 * the local song's own fields, and exactly one success is emitted on each non-error path.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.evtevan.errors.AppException;
import app.match.SongMatcher;
import app.match.result.SearchSong;
import app.match.result.SearchSongResult;
import app.evtevan.model.deezer.DeezerSearchResult;
import app.evtevan.model.deezer.Tracklist;
import app.evtevan.service.MusicService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DeezerSearchOnSubscribe implements io.reactivex.SingleOnSubscribe<SearchSongResult> {
    public final DeezerSearchMapper mapper;
    public final DeezerSearchResult result;

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<SearchSongResult> emitter) {
        SearchSongResult match;
        if (emitter == null) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            throw null;
        }
        // The error check comes first, so data is never read from a response that reports an
        // error.
        if (this.result.getError() != null) {
            emitter.onError(new AppException.DeezerException(this.result.getError().getCode()));
            return;
        }
        Collection data = this.result.getData();
        // With no error but null data, the NullPointerException thrown here is caught by
        // Single.create and delivered to the subscriber as an error.
        if (data == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (!data.isEmpty()) {
            List<Tracklist> tracklists = this.result.getData();
            // collectionSizeOrDefault presizes the list to the track count, since exactly one
            // candidate is added per track.
            ArrayList candidates = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tracklists, 10));
            for (Tracklist tracklist : tracklists) {
                // Every candidate carries the local song's ordinal rather than its rank in the
                // results. Whichever candidate is chosen can therefore be sorted back into the
                // song's original playlist position.
                int ordinal = this.mapper.song.getOrdinal();
                String id = tracklist.getId();
                String artistName = tracklist.getArtist().getName();
                String title = tracklist.getTitle();
                String albumTitle = tracklist.getAlbum().getTitle();
                String coverUrl = tracklist.getAlbum().getCoverUrl();
                // A missing album cover becomes an empty string, so SearchSong is never given a
                // null cover URL.
                if (coverUrl == null) {
                    coverUrl = "";
                }
                candidates.add(new SearchSong(ordinal, id, artistName, title, albumTitle, coverUrl, tracklist.getDuration()));
            }
            // The matcher receives the local song, all candidates, the service the song came from,
            // and DEEZER as the service the candidates came from.
            match = SongMatcher.INSTANCE.findBestMatch(this.mapper.song, candidates, this.mapper.source, MusicService.DEEZER);
        } else {
            // nothing found: the local song itself, marked as not matched
            match = new SearchSongResult(this.mapper.song.getOrdinal(), this.mapper.song.getId(), this.mapper.song.getArtistName(), this.mapper.song.getSongName(), this.mapper.song.getAlbumName(), this.mapper.song.getCoverUrl(), this.mapper.song.getDuration(), false);
        }
        emitter.onSuccess(match);
    }

    public DeezerSearchOnSubscribe(DeezerSearchMapper deezerSearchMapper, DeezerSearchResult deezerSearchResult) {
        this.mapper = deezerSearchMapper;
        this.result = deezerSearchResult;
    }
}
