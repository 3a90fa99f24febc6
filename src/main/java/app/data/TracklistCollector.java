/*
 * Appends each received page's tracklist to a list shared by reference with the creator, so the
 * pages accumulate in the order they arrive.
 */
package app.data;

import app.evtevan.model.deezer.Tracks;

import java.util.List;

public final class TracklistCollector implements io.reactivex.functions.Consumer<Tracks> {
    public final List tracklists;

    @Override
    public void accept(Tracks tracks) {
        this.tracklists.addAll(tracks.getTracklist());
    }

    public TracklistCollector(List list) {
        this.tracklists = list;
    }
}
