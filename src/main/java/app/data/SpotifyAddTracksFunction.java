package app.data;

import app.evtevan.model.spotify.SpotifyCreatePlaylistResult;

import e.y.c.i;

import m.d.x.g;

import java.util.List;

/**
 * Add tracks to the created Spotify playlist.
 */
public final class SpotifyAddTracksFunction<T, R> implements g {

  public final SpotifyDataSource.PlaylistCreatedFunction parent;
  public final SpotifyCreatePlaylistResult result;

  @Override
  public Object a(Object o) {
    List songs = (List) o;
    if (songs == null) {
      i.a("songs");
      throw null;
    } else {
      // The created playlist's id and the whole song list go to addTracksToPlaylist in one call.
      return this.parent.owner.addTracksToPlaylist(this.result.getId(), songs);
    }
  }

  public SpotifyAddTracksFunction(SpotifyDataSource.PlaylistCreatedFunction parent,
      SpotifyCreatePlaylistResult result) {
    this.parent = parent;
    this.result = result;
  }
}
