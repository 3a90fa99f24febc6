package app.playlist.list;

import com.google.firebase.firestore.DocumentChange;

/**
 * Maps Firestore DocumentChange types to switch case numbers 1 to 3.
 */
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$a$f$c$p$c$a_2 = new int[DocumentChange.Type.values().length];

    static {
        $SwitchMap$a$f$c$p$c$a_2[DocumentChange.Type.ADDED.ordinal()] = 1;
        $SwitchMap$a$f$c$p$c$a_2[DocumentChange.Type.MODIFIED.ordinal()] = 2;
        $SwitchMap$a$f$c$p$c$a_2[DocumentChange.Type.REMOVED.ordinal()] = 3;
    }
}
