package app.di.module;

import a.f.c.p.p_2;

public final class FirestoreProvider implements k.b.b_2 {
  public final FirestoreModule module;
  
  public FirestoreProvider(FirestoreModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    p_2 firestore = module.provideFirestore();
    // A null Firestore fails here with a clear message instead of failing later in use.
    a.f.a.a.d.r.a_2.a(firestore, "Cannot return null from a non-@Nullable @Provides method");
    return firestore;
  }
}
