package app.connect;

import app.AuthStateHolder;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;

public final class AuthStateHolderListener implements FirebaseAuth.AuthStateListener {

    public final AuthStateHolder owner;

    public AuthStateHolderListener(AuthStateHolder owner) {
        this.owner = owner;
    }

    /**
     * Only a signed-out state triggers logout. Changes that still have a current user are ignored,
     * and a null auth instance throws.
     */
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        if (firebaseAuth == null) {
            Intrinsics.throwParameterIsNullException("firebaseAuth");
            throw null;
        }
        if (firebaseAuth.getCurrentUser() == null) {
            ConnectPresenter.logout(owner.this$0);
        }
    }

}
