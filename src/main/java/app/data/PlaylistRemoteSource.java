/*
 * Holds the music API client and the shared preferences that remote playlist calls need.
 */
package app.data;

import app.evtevan.api.MusicApi;
import app.prefs.SharedPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistRemoteSource {

  public final MusicApi globalApi;
  public final SharedPrefs sharedPrefs;

  /**
   * Both arguments are required. A null argument stops construction through the Kotlin null check,
   * globalApi is checked first, and nothing is stored.
   */
  public PlaylistRemoteSource(
      MusicApi globalApi,
      SharedPrefs sharedPrefs
  ) {
    if (globalApi != null) {
      if (sharedPrefs != null) {
        this.globalApi = globalApi;
        this.sharedPrefs = sharedPrefs;
      } else {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        throw null;
      }
    } else {
      Intrinsics.checkNotNullParameter(globalApi, "globalApi");
      throw null;
    }
  }
}
