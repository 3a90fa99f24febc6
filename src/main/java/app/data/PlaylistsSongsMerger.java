/*
 * Builds the ordered list of Firestore document references for the current user: every playlist
 * document first, then every song document loaded for those playlists, then the user document.
 * PlaylistsFlatMapper supplies the playlist snapshots and its repository. It calls apply with the
 * song snapshots that its toList step gathered, and the combined list is emitted as a Single.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Merges the document references of the playlists and of their songs,
 * followed by the reference of the user's document.
 */
public final class PlaylistsSongsMerger<T, R> implements Function<T, R> {

  public final PlaylistsFlatMapper parent;
  public final List playlists;

  @Override
  public Object apply(Object o) {
    Iterable playlistsSongs = (List) o;
    if (playlistsSongs == null) {
      Intrinsics.checkNotNullParameter(playlistsSongs, "playlistsSongs");
      throw null;
    } else {
      Iterable playlists = this.playlists;
      Intrinsics.checkNotNullExpressionValue(playlists, "playlists");
      // The playlist count sets the starting capacity when the input is a collection; otherwise 10
      // is used. Only the capacity depends on this, not the contents.
      Collection playlistReferences = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playlists, 10));
      for (com.google.firebase.firestore.DocumentSnapshot playlist : (Iterable<com.google.firebase.firestore.DocumentSnapshot>) playlists) {
        playlistReferences.add(playlist.getReference());
      }

      Collection songReferences = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playlistsSongs, 10));
      for (com.google.firebase.firestore.DocumentSnapshot song : (Iterable<com.google.firebase.firestore.DocumentSnapshot>) playlistsSongs) {
        Intrinsics.checkNotNullExpressionValue(song, "it");
        songReferences.add(song.getReference());
      }

      // The user document is found in the users collection by the id stored in preferences. It is
      // appended after the playlists and songs, so it is always the last reference.
      com.google.firebase.firestore.DocumentReference userReference = parent.repository.getDb().collection("users")
          .document(parent.repository.getSharedPrefs().getUserId());
      Intrinsics.checkNotNullExpressionValue(userReference, "db.collection(COLLECTION\u2026(sharedPrefs.getUserId())");
      // For example, two playlists holding three songs in all give six references: two playlists,
      // then three songs, then the user.
      return Single.just(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(playlistReferences, (Iterable) songReferences), userReference));
    }
  }

  public PlaylistsSongsMerger(PlaylistsFlatMapper parent, List playlists) {
    this.parent = parent;
    this.playlists = playlists;
  }
}
