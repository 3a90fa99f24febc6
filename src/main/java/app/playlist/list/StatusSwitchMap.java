package app.playlist.list;

import com.google.firebase.firestore.DocumentChange;

/**
 * Maps Firestore DocumentChange types to switch case numbers 1 to 3.
 */
public final class StatusSwitchMap {
    public static final int[] CASE_BY_TYPE = new int[DocumentChange.Type.values().length];

    static {
        CASE_BY_TYPE[DocumentChange.Type.ADDED.ordinal()] = 1;
        CASE_BY_TYPE[DocumentChange.Type.MODIFIED.ordinal()] = 2;
        CASE_BY_TYPE[DocumentChange.Type.REMOVED.ordinal()] = 3;
    }
}
