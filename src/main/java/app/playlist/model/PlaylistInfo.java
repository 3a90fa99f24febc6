package app.playlist.model;

import com.google.firebase.Timestamp;

import app.evtevan.service.MusicService;

import java.util.List;

public interface PlaylistInfo extends PlaylistInfoProperties {

  String getPlaylistId();
  String getUsername();
  String getOriginalCreatorName();
  String getUserId();
  String getPictureUrl();

  String getTitle();
  List<String> getTitleSplit();
  String getLink();

  String getDescription();
  int getDuration();

  int getNumberOfTracks();

  int getFavoritesCount();

  /**
   * The creation time uses the Timestamp type; setTimestampCreate lets the caller fill it in after the
   * object is built.
   */
  Timestamp getTimestampCreate();

  MusicService getMusicService();

  void setFavoritesCount(int count);

  void setTimestampCreate(Timestamp timestamp);

}
