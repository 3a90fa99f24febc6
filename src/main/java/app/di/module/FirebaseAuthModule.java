/*
 * Returns the process-wide FirebaseAuth from FirebaseAuth.getInstance, which needs the default
 * FirebaseApp to be initialized first.
 */
package app.di.module;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAuthModule {
  
  public static final FirebaseAuthModule INSTANCE = new FirebaseAuthModule();
  
  public final FirebaseAuth provideFirebaseAuth() {
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
    return firebaseAuth;
  }
}
