package app.playlist.list

import android.view.View
import app.playlist.type.PlaylistType
import app.evtevan.ui.utils.views.SearchEditText

class SearchFocusListener(
    private val view: PlaylistsFragment,
    private val playlistType: PlaylistType
) :
    View.OnFocusChangeListener {
    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The cast fails with a ClassCastException if this listener is attached to any view that
        // is not a SearchEditText.
        val queryText = (v as SearchEditText).text
        val searchMode = !queryText.isNullOrEmpty()
        view.isInSearchMode = searchMode
        // Leaving search mode only reloads the list while a search was still marked active, so a
        // focus change with empty text otherwise changes nothing.
        if (!searchMode && view.isSearching) {
            view.reloadPlaylists(playlistType)
        }
    }
}
