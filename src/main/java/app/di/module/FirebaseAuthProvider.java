package app.di.module;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthProvider implements k.b.b_2 {
  public final FirebaseAuthModule module;
  
  public FirebaseAuthProvider(FirebaseAuthModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    FirebaseAuth firebaseAuth = module.provideFirebaseAuth();
    // A null instance fails here instead of reaching the classes that depend on it.
    a.f.a.a.d.r.a_2.a(firebaseAuth, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseAuth;
  }
}
