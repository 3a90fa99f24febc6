package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;
import app.match.result.SearchSongResult;
import app.playlist.model.TrackInfo;

import j.b.k.v;
import j.h.e.a_2;
import j.k.d;

/**
 * Dirty bits: 1 song, 2 initial full bind. Mask 3 therefore covers either one.
 */
public class SongItemBinding2 extends SongBindingBase {

    public static final ViewDataBinding.c emptyBindingInfo = null;

    public static final SparseIntArray idViews = null;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public SongItemBinding2(d dVar, View view) {
        this(dVar, view, ViewDataBinding.a(dVar, view, 3, emptyBindingInfo, idViews));
    }

    private SongItemBinding2(d dVar, View view, Object[] os) {
        // Slot 2 is the artist text and slot 1 is the song text; swapping them would swap the
        // labels.
        super(dVar, view, 0, (TextView) os[2], (TextView) os[1]);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.artistText.setTag(null);
        this.songText.setTag(null);
        view.setTag(j.k.g.a_2.dataBinding, this);
        e();
    }

    @Override
    public void a() {
        String str;
        String str2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TrackInfo trackInfo = this.song;

        // A null track clears both texts and still sets the normal color, since null is never a
        // SearchSongResult.
        if ((j & 3) == 0 || trackInfo == null) {
            str = null;
            str2 = null;
        } else {
            String songName = trackInfo.getSongName();
            str = trackInfo.getArtistName();
            str2 = songName;
        }

        if ((j & 3) != 0) {
            v.a(this.artistText, (CharSequence) str);
            v.a(this.songText, (CharSequence) str2);
            // Search results are coloured by whether they were found; other tracks use the normal text color
            Context context = this.songText.getContext();
            int colorId;
            if (trackInfo instanceof SearchSongResult) {
                if (trackInfo.isFound()) {
                    colorId = R.color.text_color_okay;
                } else {
                    colorId = R.color.text_color_error;
                }
            } else {
                colorId = R.color.text_color;
            }
            // The color is applied on every song change because recycled rows would otherwise keep
            // the last result's color.
            this.songText.setTextColor(a_2.a(context, colorId));
        }
    }

    @Override
    public void setSong(TrackInfo trackInfo) {
        this.song = trackInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(1);
        super.f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void e() {
        synchronized (this) {
            // Only the initial bit is set; mask 3 still includes it, so the first pass binds the
            // song.
            this.dirtyFlags = 2L;
        }
        f();
    }

}
