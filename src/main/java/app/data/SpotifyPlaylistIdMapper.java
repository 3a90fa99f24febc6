package app.data;

import app.evtevan.model.spotify.SpotifyCreatePlaylistResult;

import e.y.c.i;

import m.d.p_2;
import m.d.x.g;

import java.util.List;

/**
 * Returns the Spotify playlist ID.
 */
public final class SpotifyPlaylistIdMapper<T, R> implements g {

  public final SpotifyCreatePlaylistResult result;

  @Override
  public Object a(Object o) {
    if ((List) o == null) {
      i.a("it");
      throw null;
    } else {
      // The list is used only for the null check; the created playlist's id is what gets emitted.
      return p_2.a(result.getId());
    }
  }

  public SpotifyPlaylistIdMapper(SpotifyCreatePlaylistResult result) {
    this.result = result;
  }
}
