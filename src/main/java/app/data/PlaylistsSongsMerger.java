package app.data;

import app.prefs.SharedPrefsImpl;

import e.v.l_2;
import e.y.c.i;

import m.d.p_2;
import m.d.x.g;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Merges the document references of the playlists and of their songs,
 * followed by the reference of the user's document.
 */
public final class PlaylistsSongsMerger<T, R> implements g {

  public final PlaylistsFlatMapper parent;
  public final List playlists;

  @Override
  public Object a(Object o) {
    Iterable playlistsSongs = (List) o;
    if (playlistsSongs == null) {
      i.a("playlistsSongs");
      throw null;
    } else {
      Iterable playlists = this.playlists;
      i.a(playlists, "playlists");
      // 10 is the fallback capacity when the size of the iterable cannot be read.
      Collection playlistReferences = new ArrayList<>(a.f.a.a.d.r.a_2.a(playlists, 10));
      for (a.f.c.p.i playlist : (Iterable<a.f.c.p.i>) playlists) {
        playlistReferences.add(playlist.d());
      }

      Collection songReferences = new ArrayList<>(a.f.a.a.d.r.a_2.a(playlistsSongs, 10));
      for (a.f.c.p.i song : (Iterable<a.f.c.p.i>) playlistsSongs) {
        i.a(song, "it");
        songReferences.add(song.d());
      }

      // The user document comes from "users", keyed by the stored user id.
      a.f.c.p.h userReference = parent.repository.db.a("users")
          .a(((SharedPrefsImpl) parent.repository.sharedPrefs).getUserId());
      i.a(userReference, "db.collection(COLLECTION\u2026(sharedPrefs.getUserId())");
      // The order is playlists, then songs, then the user last, so the user document follows
      // everything it refers to.
      return p_2.a(l_2.a(l_2.a(playlistReferences, (Iterable) songReferences), userReference));
    }
  }

  public PlaylistsSongsMerger(PlaylistsFlatMapper parent, List playlists) {
    this.parent = parent;
    this.playlists = playlists;
  }
}
