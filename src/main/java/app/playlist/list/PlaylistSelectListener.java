/*
 * Click handler for one playlist row. It stores the holder, the playlist and its Firestore
 * snapshot. On a click it gives the playlist and the snapshot's document id to the holder's click
 * callback. The callback is fetched from the holder at click time rather than fixed at
 * construction.
 */
package app.playlist.list;

import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;

import app.playlist.model.PlaylistInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistSelectListener implements View.OnClickListener {
    public final PlaylistAdapter.PlaylistViewHolder holder;
    public final PlaylistInfo2 playlist;
    public final DocumentSnapshot snapshot;

    public PlaylistSelectListener(PlaylistAdapter.PlaylistViewHolder playlistViewHolder, PlaylistInfo2 playlistInfo2, DocumentSnapshot snapshot) {
        this.holder = playlistViewHolder;
        this.playlist = playlistInfo2;
        this.snapshot = snapshot;
    }

    @Override
    public final void onClick(View view) {
        Function2<PlaylistInfo2, String, Unit> clickListener = this.holder.getClickListener();
        PlaylistInfo2 playlistInfo2 = this.playlist;
        // A null playlist throws NullPointerException and the callback is not called.
        if (playlistInfo2 != null) {
            // The second argument is the document id taken from the snapshot, not from the
            // playlist.
            String id = this.snapshot.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "snapshot.id");
            clickListener.invoke(playlistInfo2, id);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
