/*
 * Adds a list of songs to a newly created Spotify playlist. apply takes the song list and calls
 * SpotifyPlaylistRepository.addTracksToPlaylist with the id from the creation reply, which is held
 * from construction. It returns that call's result as it is.
 */
package app.data;

import app.evtevan.model.spotify.SpotifyCreatePlaylistResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Add tracks to the created Spotify playlist.
 */
public final class SpotifyAddTracksFunction<T, R> implements Function<T, R> {

  public final SpotifyPlaylistRepository parent;
  public final SpotifyCreatePlaylistResult result;

  @Override
  public Object apply(Object o) {
    List songs = (List) o;
    if (songs == null) {
      Intrinsics.checkNotNullParameter(songs, "songs");
      throw null;
    } else {
      return this.parent.addTracksToPlaylist(this.result.getId(), songs);
    }
  }

  public SpotifyAddTracksFunction(SpotifyPlaylistRepository parent,
      SpotifyCreatePlaylistResult result) {
    this.parent = parent;
    this.result = result;
  }
}
