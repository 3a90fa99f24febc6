package app.data;

import app.prefs.SharedPrefsImpl;
import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import e.v.l_2;
import e.y.c.i;

import m.d.x.g;

import java.util.List;

/**
 * Add tracks to the created Deezer playlist.
 */
public final class DeezerAddTracksFunction<T, R> implements g {

  public final DeezerPlaylistCreator parent;
  public final DeezerCreatePlaylistResult result;

  @Override
  public Object a(Object o) {
    List songsIds = (List) o;
    if (songsIds == null) {
      i.a("songsIds");
      throw null;
    } else {
      DeezerDataSource source = this.parent.source;
      StringBuilder url = new StringBuilder();
      url.append("https://api.deezer.com/playlist/");
      String playlistId = this.result.getId();
      // A null playlist id fails through i.a() before any request is made.
      if (playlistId != null) {
        url.append(playlistId);
        url.append("/tracks");
        // All ids are joined with the default separator into one "songs" value, so a single
        // request adds every track.
        return source.api.addDeezerTracks(url.toString(),
            ((SharedPrefsImpl) source.sharedPrefs).getDeezerAccessToken(),
            l_2.a(songsIds, null, null, null, 0, null, null, 63)).b(ResultWrapper.INSTANCE);
      } else {
        i.a();
        throw null;
      }
    }
  }

  public DeezerAddTracksFunction(DeezerPlaylistCreator parent, DeezerCreatePlaylistResult result) {
    this.parent = parent;
    this.result = result;
  }

}
