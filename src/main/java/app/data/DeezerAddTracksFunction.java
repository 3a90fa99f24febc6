/*
 * Builds the Deezer request that adds a list of track ids to a newly created playlist.
 * DeezerPlaylistCreator passes in itself and the creation reply, and its flatMap calls apply with
 * the id list. The playlist id from the reply forms the tracks endpoint path, and the access token
 * comes from the parent DeezerConverter's preferences. The reply text goes to ResultWrapper, which
 * turns an error reply into a failure.
 */
package app.data;

import app.prefs.SharedPrefsImpl;
import app.evtevan.model.deezer.DeezerCreatePlaylistResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Add tracks to the created Deezer playlist.
 */
public final class DeezerAddTracksFunction<T, R> implements Function<T, R> {

  public final DeezerPlaylistCreator parent;
  public final DeezerCreatePlaylistResult result;

  @Override
  public Object apply(Object o) {
    List songsIds = (List) o;
    if (songsIds == null) {
      Intrinsics.checkNotNullParameter(songsIds, "songsIds");
      throw null;
    } else {
      DeezerConverter source = this.parent.source;
      StringBuilder url = new StringBuilder();
      url.append("https://api.deezer.com/playlist/");
      String playlistId = this.result.getId();
      // A null playlist id throws a NullPointerException before any request is made.
      if (playlistId != null) {
        url.append(playlistId);
        url.append("/tracks");
        // The ids are joined with a comma and a space, so the list [12, 34] is sent as "12, 34" in
        // the songs field.
        return source.globalApi.addDeezerTracks(url.toString(),
            ((SharedPrefsImpl) source.sharedPrefs).getDeezerAccessToken(),
            String.join(", ", songsIds)).flatMap(ResultWrapper.INSTANCE);
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    }
  }

  public DeezerAddTracksFunction(DeezerPlaylistCreator parent, DeezerCreatePlaylistResult result) {
    this.parent = parent;
    this.result = result;
  }

}
