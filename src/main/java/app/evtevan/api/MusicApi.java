package app.evtevan.api;

import app.evtevan.model.deezer.DeezerCreatePlaylistResult;
import app.evtevan.model.deezer.DeezerPlaylist;
import app.evtevan.model.deezer.DeezerSearchResult;
import app.evtevan.model.deezer.DeezerUser;
import app.evtevan.model.deezer.Tracks;
import app.evtevan.model.spotify.SpotifyAuth;
import app.evtevan.model.spotify.SpotifyCreatePlaylistResult;
import app.evtevan.model.spotify.SpotifyPlaylist;
import app.evtevan.model.spotify.SpotifyPlaylistTracks;
import app.evtevan.model.spotify.SpotifySearchResult;
import app.evtevan.model.spotify.SpotifyUser;

import m.d.j_2;
import m.d.p_2;

import r.e0;

import u.m0.a_2;
import u.m0.c;
import u.m0.e_2;
import u.m0.f;
import u.m0.i;
import u.m0.m_2;
import u.m0.r_2;
import u.m0.v;

public interface MusicApi {

  @f
  p_2<SpotifyUser> getSpotifyUser(@v String url,
      @i("Authorization") String auth);

  @f
  p_2<SpotifyPlaylist> getSpotifyPlaylist(@v String url,
      @i("Authorization") String auth);

  @f
  p_2<SpotifyPlaylistTracks> getSpotifyPlaylistTracks(@v String url,
      @i("Authorization") String auth);

  @f
  p_2<SpotifyPlaylistTracks> getSpotifyPlaylistTracksPage(@v String url,
      @i("Authorization") String auth);

  /**
   * The token exchange is posted as form fields: grant_type, code and redirect_uri.
   */
  @e_2
  @m_2
  p_2<SpotifyAuth> getSpotifyAuthToken(
      @v String url,
      @i("Authorization") String auth,
      @c("grant_type") String grantType,
      @c("code") String code,
      @c("redirect_uri") String redirectUri
  );

  /**
   * Refreshing posts grant_type and refresh_token as form fields to the URL given.
   */
  @e_2
  @m_2
  p_2<SpotifyAuth> refreshSpotifyToken(
      @v String url,
      @i("Authorization") String auth,
      @c("grant_type") String grantType,
      @c("refresh_token") String refreshToken
  );

  /**
   * The Deezer user call carries the token as an access_token query parameter, not as a header.
   */
  @f
  p_2<DeezerUser> getDeezerUser(@v String url,
      @r_2("access_token") String accessToken);

  @f
  p_2<DeezerPlaylist> getDeezerPlaylist(@v String url);

  @f
  p_2<Tracks> getDeezerPlaylistTracks(@v String url);

  /**
   * The token response is read as a plain String, so the caller has to parse it.
   */
  @e_2
  @m_2
  p_2<String> getDeezerAccessToken(
      @v String url,
      @c("app_id") String appId,
      @c("secret") String secret,
      @c("code") String code
  );

  @f
  p_2<SpotifySearchResult> searchSpotify(
      @v String url,
      @i("Authorization") String auth
  );

  @f
  p_2<DeezerSearchResult> searchDeezer(
      @v String url
  );

  @f
  p_2<Tracks> getDeezerTracks(
      @v String url
  );

  /**
   * The Spotify playlist body is a prebuilt e0 request body that the caller encodes.
   */
  @m_2
  p_2<SpotifyCreatePlaylistResult> createSpotifyPlaylist(
      @v String url,
      @i("Authorization") String auth,
      @a_2 e0 body
  );

  @e_2
  @m_2
  p_2<DeezerCreatePlaylistResult> createDeezerPlaylist(
      @v String url,
      @c("access_token") String accessToken,
      @c("title") String title
  );

  /**
   * Track ids travel as a single "songs" form field. This call returns j_2 rather than p_2, unlike
   * most calls here.
   */
  @e_2
  @m_2
  j_2<String> addDeezerTracks(
      @v String url,
      @c("access_token") String accessToken,
      @c("songs") String ids
  );

  /**
   * The picture upload sends the caller's e0 body as-is, together with the Authorization header.
   */
  @m_2
  j_2<String> uploadPicture(
      @v String url,
      @i("Authorization") String auth,
      @a_2 e0 body
  );

}
