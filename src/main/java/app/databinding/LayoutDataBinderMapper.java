/*
 * Resolves a layout resource id and its inflated root view to a binding object, for the data
 * binding framework to call. A static table, filled when the class loads, maps each of 26 layout
 * ids to an index from 1 to 26. getDataBinder looks up that index, checks that the root view's tag
 * names the same layout, and constructs the binding class paired with it. getLayoutId goes the
 * other way and turns a root tag back into a layout id by reflection on R.layout. Unknown layouts
 * give null or 0, but a known layout whose tag is missing or wrong throws.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.evtevan.R;

import app.databinding2.CoverBinding;
import app.databinding2.ConvertBinding;
import app.databinding2.ConverterBindingImpl;
import app.databinding2.EmailEntryBindingImpl;
import app.databinding2.FavoriteCountBinding;
import app.databinding2.FragmentPlaylistBinding;
import app.databinding2.FrameBindingImpl;
import app.databinding2.InfoItemBinding;
import app.databinding2.ItemTitleBinding;
import app.databinding2.LegalBinding;
import app.databinding2.LoginBindingImpl;
import app.databinding2.MusicServicesBinding;
import app.databinding2.NavigationBindingImpl;
import app.databinding2.PlaylistDetailBinding;
import app.databinding2.PlaylistDetailBinding2;
import app.databinding2.PlaylistLinkBindingImpl;
import app.databinding2.PlaylistsBinding;
import app.databinding2.ProgressBinding2;
import app.databinding2.ProgressBindingImpl;
import app.databinding2.RegisterBinding;
import app.databinding2.ServiceItemBinding;
import app.databinding2.SettingItemBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.SongItemBinding;
import app.databinding2.SongItemBinding2;
import app.databinding2.TimestampBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same; everything is read from the
 * static LAYOUT_IDS table.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    // Maps layout resource ids to the internal index used by the binder switch.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(26);

    public LayoutDataBinderMapper() {
    }

    /**
     * Builds a new ArrayList on each call, so a caller that adds to the result never changes what
     * later calls return.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No library mapper is served here (databinding-adapters is absent), so the list is empty.
        return new ArrayList<>();
    }

    /**
     * Returns null for a layout id missing from the table, throws if the view is known but
     * untagged or tagged for another layout, and otherwise returns a newly built binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, and the table stores only 1
        // to 26, so 0 here means the layout is not handled by this mapper.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // An unknown layout gives null rather than an exception, which leaves the caller free to
        // try another mapper.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is checked only after the layout is known, so untagged views from unrelated
        // layouts still get null instead of an exception.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case pairs one index with the exact root tag "layout/<name>_0" and one binding
        // class; the index comes from the static table at the end of the class. For example,
        // R.layout.fragment_login maps to 15, the tag must equal "layout/fragment_login_0", and a
        // LoginBindingImpl is returned.
        switch (localizedLayoutId) {
            case 1:
                // The literal is the receiver of equals, so a tag of any non-String type fails the
                // check and throws here instead of a ClassCastException.
                if (!"layout/activity_auth_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
                }
                return new FrameBindingImpl(bindingComponent, view);
            case 2:
                if (!"layout/activity_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                return new NavigationBindingImpl(bindingComponent, view);
            case 3:
                if (!"layout/btn_convert_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for btn_convert is invalid. Received: " + tag);
                }
                return new ConverterBindingImpl(bindingComponent, view);
            case 4:
                if (!"layout/btn_favorite_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for btn_favorite is invalid. Received: " + tag);
                }
                return new ProgressBindingImpl(bindingComponent, view);
            case 5:
                if (!"layout/btn_favorite_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for btn_favorite_list is invalid. Received: " + tag);
                }
                return new FavoriteCountBinding(bindingComponent, view);
            case 6:
                if (!"layout/btn_play_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for btn_play is invalid. Received: " + tag);
                }
                return new ServiceItemBinding(bindingComponent, view);
            case 7:
                if (!"layout/btn_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for btn_settings is invalid. Received: " + tag);
                }
                return new SettingItemBinding(bindingComponent, view);
            case 8:
                if (!"layout/btn_time_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for btn_time is invalid. Received: " + tag);
                }
                return new TimestampBinding(bindingComponent, view);
            case 9:
                if (!"layout/container_progress_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for container_progress is invalid. Received: " + tag);
                }
                return new ProgressBinding2(bindingComponent, view);
            case 10:
                if (!"layout/dialog_legal_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_legal_view is invalid. Received: " + tag);
                }
                return new LegalBinding(bindingComponent, view);
            case 11:
                if (!"layout/fragment_add_playlist_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_add_playlist_details is invalid. Received: " + tag);
                }
                return new PlaylistDetailBinding2(bindingComponent, view);
            case 12:
                if (!"layout/fragment_converter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_converter is invalid. Received: " + tag);
                }
                return new ConvertBinding(bindingComponent, view);
            case 13:
                if (!"layout/fragment_converter_finish_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_converter_finish is invalid. Received: " + tag);
                }
                return new FragmentPlaylistBinding(bindingComponent, view);
            case 14:
                if (!"layout/fragment_get_playlist_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_get_playlist is invalid. Received: " + tag);
                }
                return new PlaylistLinkBindingImpl(bindingComponent, view);
            case 15:
                if (!"layout/fragment_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                return new LoginBindingImpl(bindingComponent, view);
            case 16:
                if (!"layout/fragment_main_auth_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_main_auth is invalid. Received: " + tag);
                }
                return new EmailEntryBindingImpl(bindingComponent, view);
            case 17:
                if (!"layout/fragment_playlist_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_playlist_details is invalid. Received: " + tag);
                }
                return new PlaylistDetailBinding(bindingComponent, view);
            case 18:
                if (!"layout/fragment_playlists_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_playlists_main is invalid. Received: " + tag);
                }
                return new PlaylistsBinding(bindingComponent, view);
            case 19:
                if (!"layout/fragment_register_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                return new RegisterBinding(bindingComponent, view);
            case 20:
                if (!"layout/fragment_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                return new SettingsBinding(bindingComponent, view);
            case 21:
                if (!"layout/item_license_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_license is invalid. Received: " + tag);
                }
                return new InfoItemBinding(bindingComponent, view);
            case 22:
                if (!"layout/item_playlist_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
                }
                return new SongItemBinding(bindingComponent, view);
            case 23:
                if (!"layout/item_playlist_song_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_playlist_song is invalid. Received: " + tag);
                }
                return new CoverBinding(bindingComponent, view);
            case 24:
                if (!"layout/item_playlist_song_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_playlist_song_info is invalid. Received: " + tag);
                }
                return new SongItemBinding2(bindingComponent, view);
            case 25:
                if (!"layout/music_services_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for music_services is invalid. Received: " + tag);
                }
                return new MusicServicesBinding(bindingComponent, view);
            case 26:
                if (!"layout/title_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for title_settings is invalid. Received: " + tag);
                }
                return new ItemTitleBinding(bindingComponent, view);
            // The table never stores an index outside 1 to 26, so this branch is reached only if
            // LAYOUT_IDS is changed elsewhere at run time.
            default:
                break;
        }
        return null;
    }

    // No merged layouts exist; this only validates that a known layout's root view is tagged.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The checks run left to right, so views[0] is read only when the array is non-null,
        // non-empty and the layout is known. The result is null in every non-throwing path,
        // including when the first view does have a tag.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    // A root tag "layout/<name>_0" gives the id of the layout <name>, 0 for any other tag.
    @Override
    public int getLayoutId(String tag) {
        // Any tag that passes is at least 9 characters long, because "layout/" ends in '/' and
        // "_0" starts with '_' and so they cannot overlap. This keeps the substring below from
        // failing on its bounds.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Index 7 skips the 7 characters of "layout/", and length - 2 drops "_0". For example,
            // "layout/btn_play_0" gives "btn_play", and the static int field R.layout.btn_play is
            // read with a null receiver.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // The bindings set their variables through their setters only, so no BR name is looked up.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    static {
        // The static block runs once when the class is initialized, after LAYOUT_IDS has been
        // created by its declaration above. So the table is full before any constructor or
        // getDataBinder call. Each put gives a distinct index, and that index must match the case
        // in getDataBinder that checks the same layout's tag.
        LAYOUT_IDS.put(R.layout.activity_auth, 1);
        LAYOUT_IDS.put(R.layout.activity_main, 2);
        LAYOUT_IDS.put(R.layout.btn_convert, 3);
        LAYOUT_IDS.put(R.layout.btn_favorite, 4);
        LAYOUT_IDS.put(R.layout.btn_favorite_list, 5);
        LAYOUT_IDS.put(R.layout.btn_play, 6);
        LAYOUT_IDS.put(R.layout.btn_settings, 7);
        LAYOUT_IDS.put(R.layout.btn_time, 8);
        LAYOUT_IDS.put(R.layout.container_progress, 9);
        LAYOUT_IDS.put(R.layout.dialog_legal_view, 10);
        LAYOUT_IDS.put(R.layout.fragment_add_playlist_details, 11);
        LAYOUT_IDS.put(R.layout.fragment_converter, 12);
        LAYOUT_IDS.put(R.layout.fragment_converter_finish, 13);
        LAYOUT_IDS.put(R.layout.fragment_get_playlist, 14);
        LAYOUT_IDS.put(R.layout.fragment_login, 15);
        LAYOUT_IDS.put(R.layout.fragment_main_auth, 16);
        LAYOUT_IDS.put(R.layout.fragment_playlist_details, 17);
        LAYOUT_IDS.put(R.layout.fragment_playlists_main, 18);
        LAYOUT_IDS.put(R.layout.fragment_register, 19);
        LAYOUT_IDS.put(R.layout.fragment_settings, 20);
        LAYOUT_IDS.put(R.layout.item_license, 21);
        LAYOUT_IDS.put(R.layout.item_playlist, 22);
        LAYOUT_IDS.put(R.layout.item_playlist_song, 23);
        LAYOUT_IDS.put(R.layout.item_playlist_song_info, 24);
        LAYOUT_IDS.put(R.layout.music_services, 25);
        LAYOUT_IDS.put(R.layout.title_settings, 26);
    }
}
