/*
 * Gathers tracks from pages of Spotify playlist items into a list that the caller owns. Each
 * accept takes one page, skips items whose track is null, and appends the rest to the shared list
 * in call order. For example, a page of three items with one null track adds two tracks.
 */
package app.data;

import app.evtevan.model.spotify.SpotifyItem;
import app.evtevan.model.spotify.SpotifyPlaylistTracks;
import app.evtevan.model.spotify.SpotifyTracklist;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adds the non-null tracks of the current page to the {@code tracks} list.
 */
public final class SpotifyTracksCollector<T> implements Consumer<T> {

  public final List tracks;

  @Override
  public void accept(T tracksPage) {
    Iterable items = ((SpotifyPlaylistTracks) tracksPage).getItems();
    Collection pageTracks = new ArrayList<>();
    for (SpotifyItem item : (Iterable<SpotifyItem>) items) {
      SpotifyTracklist track = item.getTrack();
      if (track != null) {
        pageTracks.add(track);
      }
    }

    tracks.addAll(pageTracks);
  }

  public SpotifyTracksCollector(List tracks) {
    this.tracks = tracks;
  }

}
