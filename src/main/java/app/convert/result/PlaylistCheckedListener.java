/*
 * Swaps the songs the fragment's adapter shows when the switch toggles. Checked shows only entries
 * whose found flag is false. Unchecked restores the full list held since construction.
 */
package app.convert.result;

import android.widget.CompoundButton;

import app.playlist.adapter.PlaylistSongsAdapter;
import app.match.result.SearchSongResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A simple listener which notifies {@link PlaylistSongsAdapter} to show data depending on the show-non-found-songs
 * switch state.
 */
public final class PlaylistCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ConverterFragment fragment;
    public final List songs;

    public PlaylistCheckedListener(final ConverterFragment fragment,
                                   final List songs) {
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A new list is built on each check, so the stored songs list is never filtered in
            // place.
            List notFoundSongs = new ArrayList();
            Iterator iterator = songs.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Every element must be a SearchSongResult; any other type throws
                // ClassCastException.
                SearchSongResult song = (SearchSongResult) element;
                if (!song.found) {
                    notFoundSongs.add(element);
                }
            }

            PlaylistSongsAdapter adapter = fragment.songsAdapter;
            // When the fragment has no adapter, toggling has no effect.
            if (adapter != null) {
                adapter.setSongs(notFoundSongs);
            }
        } else {
            PlaylistSongsAdapter adapter = fragment.songsAdapter;
            if (adapter != null) {
                adapter.setSongs(songs);
            }
        }
    }
}
