/*
 * Deferred action that makes a GetPlaylistFragment's presenter fetch a playlist for the stored
 * text from a MusicService chosen by id, then returns Unit.
 */
package unnamed;

import app.getplaylist.GetPlaylistFragment;
import app.evtevan.service.MusicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayOnServiceAction extends Lambda implements Function0 {
    public final int id;
    public final Object fragment;
    public final Object text;

    /**
     * The fragment must be a GetPlaylistFragment and the text a String, because both are cast only
     * when invoke runs.
     */
    public PlayOnServiceAction(int id, Object fragment, Object text) {
        super(0);
        this.id = id;
        this.fragment = fragment;
        this.text = text;
    }

    @Override // Function0
    public final Object invoke() {
        // Id 0 fetches from DEEZER and id 1 from SPOTIFY; any other id raises
        // NullPointerException.
        if (this.id != 0) {
            if (this.id == 1) {
                ((GetPlaylistFragment) this.fragment).getPresenter().fetchPlaylist(MusicService.SPOTIFY, (String) this.text);
                return Unit.INSTANCE;
            }
            throw null;
        } else {
            ((GetPlaylistFragment) this.fragment).getPresenter().fetchPlaylist(MusicService.DEEZER, (String) this.text);
            return Unit.INSTANCE;
        }
    }
}
