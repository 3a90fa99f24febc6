/*
 * On each emission, asks the presenter to count not-found and duplicate songs, then either
 * converts at once or shows a confirmation dialog first. The emitted item itself is ignored; every
 * input comes from the fields captured at construction. The dialog's continue button runs
 * ShowNotAvailableDialogAction, which calls the same ConverterFragment.convertPlaylist as the
 * direct path. Both routes therefore convert the same tracks under the same title and service.
 */
package app.convert.result;

import android.content.Context;

import app.evtevan.service.MusicService;
import app.evtevan.R;

import androidx.lifecycle.LifecycleOwner;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

import java.util.List;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

/**
 * Shows a dialog with the result of song search operation.
 *
 * <p>If either [song-not-found] or [song-is-duplicate] or both cases are true
 * then it shows the dialog with a message that indicates how many of the songs cannot be converted
 * and asks the user whether they want to proceed with conversion without findable songs.
 */
public final class NotAvailableSongsConsumer implements Consumer {

    public final ConverterFragment fragment;
    public final List songs;
    public final List tracks;
    public final String playlistTitle;
    public final MusicService service;

    public NotAvailableSongsConsumer(ConverterFragment fragment, List songs, List tracks, String playlistTitle, MusicService service) {
        this.fragment = fragment;
        this.songs = songs;
        this.tracks = tracks;
        this.playlistTitle = playlistTitle;
        this.service = service;
    }

    @Override
    public void accept(Object it) {
        ConverterPresenter presenter = ConverterFragment.getPresenter(this.fragment);
        Context context = this.fragment.requireContext();
        LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
        // countResults returns a Pair: first is the not-found count and second is the duplicate
        // count, both read as Number.
        Pair counts = presenter.countResults(songs);
        int notFoundSongsCount = ((Number) counts.getFirst()).intValue();
        int duplicateSongsCount = ((Number) counts.getSecond()).intValue();
        // With nothing missing and nothing duplicated, the dialog is skipped entirely.
        if (notFoundSongsCount == 0 && duplicateSongsCount == 0) {
            ConverterFragment.convertPlaylist(this.fragment, this.tracks, this.playlistTitle, this.service);
        } else {
            String text;
            // When both counts are non-zero, the combined message is used. Otherwise exactly one
            // count is non-zero, and the singular or plural wording depends on whether that count
            // equals 1. For example, 0 not found and 3 duplicates falls through to the plural
            // duplicate message.
            if (notFoundSongsCount != 0 && duplicateSongsCount != 0) {
                text = context.getString(R.string.dialog_not_available_songs_message, notFoundSongsCount, duplicateSongsCount);
            } else if (notFoundSongsCount == 1) {
                text = context.getString(R.string.dialog_not_available_songs_not_found_song_message, notFoundSongsCount);
            } else if (notFoundSongsCount > 1) {
                text = context.getString(R.string.dialog_not_available_songs_not_found_songs_message, notFoundSongsCount);
            } else if (duplicateSongsCount == 1) {
                text = context.getString(R.string.dialog_not_available_songs_duplicate_song_message, duplicateSongsCount);
            } else {
                text = context.getString(R.string.dialog_not_available_songs_duplicate_songs_message, duplicateSongsCount);
            }

            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(R.string.dialog_not_available_songs_title, null);
            dialog.message(null, text, null);
            dialog.positiveButton(R.string.dialog_btn_continue, null, new ShowNotAvailableDialogAction(text, lifecycleOwner, this));
            // Cancel has no callback, so dismissing the dialog converts nothing.
            dialog.negativeButton(R.string.dialog_btn_cancel, null, null);
            // Ties the dialog to the lifecycle owner of the fragment's view.
            LifecycleExtKt.lifecycleOwner(dialog, lifecycleOwner);
            dialog.show();
        }

    }
}
