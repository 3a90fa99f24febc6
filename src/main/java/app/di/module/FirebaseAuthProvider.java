/*
 * Factory around FirebaseAuthModule: each get calls the module and throws NullPointerException on
 * a null result, and caching is left to SingleCheck in AppComponent.
 */
package app.di.module;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthProvider implements dagger.internal.Factory {
  public final FirebaseAuthModule module;
  
  public FirebaseAuthProvider(FirebaseAuthModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    FirebaseAuth firebaseAuth = module.provideFirebaseAuth();
    dagger.internal.Preconditions.checkNotNull(firebaseAuth, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseAuth;
  }
}
