/*
 * Watches Firebase sign-in state and tells the owning MainPresenter to log out once no user is
 * signed in.
 */
package app.connect;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;

public final class AuthStateHolderListener implements FirebaseAuth.AuthStateListener {

    public final MainPresenter owner;

    public AuthStateHolderListener(MainPresenter owner) {
        this.owner = owner;
    }

    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        if (firebaseAuth == null) {
            Intrinsics.checkNotNullParameter(null, "firebaseAuth");
            throw null;
        }
        // Only the signed-out case reacts. A state with a current user leaves the presenter alone.
        if (firebaseAuth.getCurrentUser() == null) {
            owner.logout();
        }
    }

}
