/*
 * Deferred action that asks a ConverterFragment's presenter to convert a playlist, passing the
 * stored list, service and text plus a MusicService constant chosen by id. Both branches make the
 * same call and differ only in that final constant.
 */
package unnamed;

import app.convert.result.ConverterFragment;
import app.evtevan.service.MusicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ExportToServiceAction extends Lambda<Unit> implements Function0<Unit> {
    public final int id;
    public final Object fragment;
    public final Object items;
    public final Object service;
    public final Object text;

    /**
     * The fields are typed Object, so callers must pass a ConverterFragment, a List, a
     * MusicService and a String in that order, or invoke throws ClassCastException.
     */
    public ExportToServiceAction(int id, Object fragment, Object items, Object service, Object text) {
        super(0);
        this.id = id;
        this.fragment = fragment;
        this.items = items;
        this.service = service;
        this.text = text;
    }

    @Override // Function0
    public final Unit invoke() {
        // Id 0 passes DEEZER and id 1 passes SPOTIFY; any other id raises NullPointerException.
        if (this.id != 0) {
            if (this.id == 1) {
                ConverterFragment.getPresenter((ConverterFragment) this.fragment).convertPlaylist((List) this.items, (MusicService) this.service, (String) this.text, MusicService.SPOTIFY);
                return Unit.INSTANCE;
            }
            throw null;
        } else {
            ConverterFragment.getPresenter((ConverterFragment) this.fragment).convertPlaylist((List) this.items, (MusicService) this.service, (String) this.text, MusicService.DEEZER);
            return Unit.INSTANCE;
        }
    }
}
