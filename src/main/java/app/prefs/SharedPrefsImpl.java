/*
 * Stores the user's id and name and the music-service tokens as strings in one private preferences
 * file, each under a fixed key. Every read falls back to an empty string. Several public methods
 * are aliases that forward to one getter or setter per key. Writes use apply, so they are queued,
 * not confirmed.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the values in the app's private preferences file. The music-service keys are the ones the
 * account-link consumers write directly through {@link #preferences}.
 */
public final class SharedPrefsImpl implements SharedPrefs {

  private static final String USER_ID = "USER_ID";
  private static final String USER_NAME = "USER_NAME";
  private static final String DEEZER_ACCESS_TOKEN = "DEEZER_ACCESS_TOKEN";
  private static final String SPOTIFY_ACCESS_TOKEN = "SPOTIFY_ACCESS_TOKEN";
  private static final String SPOTIFY_REFRESH_TOKEN = "SPOTIFY_REFRESH_TOKEN";
  private static final String SPOTIFY_USER_ID = "SPOTIFY_USER_ID";

  /**
   * Read and written both here and by outside code, so the key names above must not change.
   */
  public final SharedPreferences preferences;

  public SharedPrefsImpl(Context context) {
    this.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
  }

  private String get(String key) {
    // An absent key yields an empty string.
    return preferences.getString(key, "");
  }

  private void put(String key, String value) {
    // apply updates memory at once and writes to disk in the background, so a read right after a
    // put sees the new value.
    preferences.edit().putString(key, value).apply();
  }

  /**
   * Signing in stores the user id, so a stored id is what marks a signed-in user.
   */
  public String getUserToken() {
    return getUserId();
  }

  public void setUserId(String userId) {
    put(USER_ID, userId);
  }

  public void setUserName(String userName) {
    put(USER_NAME, userName);
  }

  @Override
  public String getUserId() {
    return get(USER_ID);
  }

  @Override
  public String userId() {
    return getUserId();
  }

  @Override
  public String userName() {
    return get(USER_NAME);
  }

  @Override
  public String username() {
    return userName();
  }

  @Override
  public String deezerAccessToken() {
    return get(DEEZER_ACCESS_TOKEN);
  }

  public String getDeezerAccessToken() {
    return deezerAccessToken();
  }

  public String deezerToken() {
    return deezerAccessToken();
  }

  @Override
  public String accessToken() {
    return get(SPOTIFY_ACCESS_TOKEN);
  }

  @Override
  public String spotifyAccessToken() {
    return accessToken();
  }

  public void setSpotifyAccessToken(String accessToken) {
    put(SPOTIFY_ACCESS_TOKEN, accessToken);
  }

  @Override
  public void saveAccessToken(String accessToken) {
    setSpotifyAccessToken(accessToken);
  }

  @Override
  public String refreshToken() {
    return get(SPOTIFY_REFRESH_TOKEN);
  }

  @Override
  public String spotifyRefreshToken() {
    return refreshToken();
  }

  @Override
  public String spotifyUserId() {
    return get(SPOTIFY_USER_ID);
  }

  public void clear() {
    // Removes every key in the file, including the values outside code wrote through preferences.
    preferences.edit().clear().apply();
  }
}
