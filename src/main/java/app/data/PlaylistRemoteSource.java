package app.data;

import app.evtevan.api.MusicApi;
import app.prefs.SharedPrefs;

import e.y.c.i;

public final class PlaylistRemoteSource {

  public final MusicApi api;
  public final SharedPrefs sharedPrefs;

  public PlaylistRemoteSource(
      MusicApi globalApi,
      SharedPrefs sharedPrefs
  ) {
    // Both arguments are required, and globalApi is checked first.
    if (globalApi != null) {
      if (sharedPrefs != null) {
        this.api = globalApi;
        this.sharedPrefs = sharedPrefs;
      } else {
        i.a("sharedPrefs");
        throw null;
      }
    } else {
      i.a("globalApi");
      throw null;
    }
  }
}
