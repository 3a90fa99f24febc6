/*
 * Factory that calls FirestoreModule.provideFirestore on each get and throws NullPointerException
 * on null; AppComponent wraps it in SingleCheck so it keeps one instance.
 */
package app.di.module;

import com.google.firebase.firestore.FirebaseFirestore;

public final class FirestoreProvider implements dagger.internal.Factory {
  public final FirestoreModule module;
  
  public FirestoreProvider(FirestoreModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    FirebaseFirestore firestore = module.provideFirestore();
    dagger.internal.Preconditions.checkNotNull(firestore, "Cannot return null from a non-@Nullable @Provides method");
    return firestore;
  }
}
