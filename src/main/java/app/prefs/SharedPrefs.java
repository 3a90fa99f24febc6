package app.prefs;

/**
 * The values the app keeps between runs: the signed-in user and the music-service tokens. Every
 * getter gives "" when the value was never stored.
 */
public interface SharedPrefs {

  String getUserId();

  String userId();

  String userName();

  String username();

  String deezerAccessToken();

  /**
   * The Spotify access token.
   */
  String accessToken();

  String spotifyAccessToken();

  /**
   * Stores the Spotify access token, the one accessToken() reads.
   */
  void saveAccessToken(String accessToken);

  /**
   * The Spotify refresh token.
   */
  String refreshToken();

  String spotifyRefreshToken();

  String spotifyUserId();
}
