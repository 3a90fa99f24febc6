/*
 * Lookup table from a DocumentChange.Type ordinal to a case number, filled once at class load.
 */
package app.playlist.list;

import com.google.firebase.firestore.DocumentChange;

public final class StatusSwitchMap {
    public static final int[] DOCUMENT_CHANGE_TYPE_CASES = new int[DocumentChange.Type.values().length];

    static {
        // ADDED, MODIFIED and REMOVED each get a distinct nonzero case, and the array is sized
        // from values() so every ordinal is a valid index.
        DOCUMENT_CHANGE_TYPE_CASES[DocumentChange.Type.ADDED.ordinal()] = 1;
        DOCUMENT_CHANGE_TYPE_CASES[DocumentChange.Type.MODIFIED.ordinal()] = 2;
        DOCUMENT_CHANGE_TYPE_CASES[DocumentChange.Type.REMOVED.ordinal()] = 3;
    }
}
