/*
 * Declares the Retrofit HTTP calls the app makes to Spotify and Deezer. Every method takes its
 * full target through @Url, so callers build each address, as DeezerAddTracksFunction does.
 * Spotify calls carry an Authorization header, while Deezer calls pass the access token as a query
 * or form field, or send no token. Most replies are parsed into model types; the Deezer token
 * exchange and the add-tracks and upload calls return raw text.
 */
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

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MusicApi {

  @GET
  Single<SpotifyUser> getSpotifyUser(@Url String url,
      @Header("Authorization") String auth);

  @GET
  Single<SpotifyPlaylist> getSpotifyPlaylist(@Url String url,
      @Header("Authorization") String auth);

  @GET
  Single<SpotifyPlaylistTracks> getSpotifyTracks(@Url String url,
      @Header("Authorization") String auth);

  @GET
  Single<SpotifyPlaylistTracks> getSpotifyNextTracks(@Url String url,
      @Header("Authorization") String auth);

  /**
   * A form-encoded POST that exchanges a code for a token. grant_type, code and redirect_uri go in
   * the body, and the Authorization header is sent exactly as given.
   */
  @FormUrlEncoded
  @POST
  Single<SpotifyAuth> getSpotifyAuthToken(
      @Url String url,
      @Header("Authorization") String auth,
      @Field("grant_type") String grantType,
      @Field("code") String code,
      @Field("redirect_uri") String redirectUri
  );

  /**
   * The same form POST as the code exchange, but with refresh_token in place of code and
   * redirect_uri.
   */
  @FormUrlEncoded
  @POST
  Single<SpotifyAuth> refreshSpotifyToken(
      @Url String url,
      @Header("Authorization") String auth,
      @Field("grant_type") String grantType,
      @Field("refresh_token") String refreshToken
  );

  /**
   * Unlike the other Deezer reads, this call appends the access token as a query parameter.
   */
  @GET
  Single<DeezerUser> getDeezerUser(@Url String url,
      @Query("access_token") String accessToken);

  @GET
  Single<DeezerPlaylist> getDeezerPlaylist(@Url String url);

  @GET
  Single<Tracks> getDeezerPlaylistTracks(@Url String url);

  /**
   * The Deezer token reply comes back as plain text rather than as a model type.
   */
  @FormUrlEncoded
  @POST
  Single<String> getDeezerAccessToken(
      @Url String url,
      @Field("app_id") String appId,
      @Field("secret") String secret,
      @Field("code") String code
  );

  @GET
  Single<SpotifySearchResult> searchSpotifySong(
      @Url String url,
      @Header("Authorization") String auth
  );

  @GET
  Single<DeezerSearchResult> searchDeezer(
      @Url String url
  );

  @GET
  Single<Tracks> getDeezerTracks(
      @Url String url
  );

  /**
   * The Spotify playlist body is a prebuilt RequestBody that the caller encodes.
   */
  @POST
  Single<SpotifyCreatePlaylistResult> createSpotifyPlaylist(
      @Url String url,
      @Header("Authorization") String auth,
      @Body RequestBody body
  );

  /**
   * Deezer playlist creation sends the token and the title as form fields. An error in the reply
   * arrives inside DeezerCreatePlaylistResult, which DeezerCreatePlaylistMapper checks.
   */
  @FormUrlEncoded
  @POST
  Single<DeezerCreatePlaylistResult> createPlaylist(
      @Url String url,
      @Field("access_token") String accessToken,
      @Field("title") String title
  );

  /**
   * Track ids travel as a single "songs" form field. This call returns an Observable, unlike
   * most calls here.
   */
  @FormUrlEncoded
  @POST
  Observable<String> addDeezerTracks(
      @Url String url,
      @Field("access_token") String accessToken,
      @Field("songs") String ids
  );

  /**
   * The body lists the track uris to add; the reply text is not read.
   */
  @POST
  Observable<String> addTracksToSpotifyPlaylist(
      @Url String url,
      @Header("Authorization") String auth,
      @Body RequestBody body
  );

  /**
   * The picture upload sends the caller's RequestBody as-is, together with the Authorization header.
   */
  @POST
  Observable<String> uploadPicture(
      @Url String url,
      @Header("Authorization") String auth,
      @Body RequestBody body
  );

}
