/*
 * Names the five main tabs, each with a fixed index from 0 to 4 in declaration order.
 */
package app.connect;

public enum MainTab {

    TAB_EXPLORE(0),

    TAB_FAVORITES(1),

    TAB_MY_PLAYLISTS(2),

    TAB_CONVERTER(3),

    TAB_SETTINGS(4);

    public final int index;

    MainTab(int index) {
        this.index = index;
    }

}
