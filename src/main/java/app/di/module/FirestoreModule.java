/*
 * Builds the Firestore instance for the default app's "(default)" database, with local persistence
 * turned off so no data is cached on disk.
 */
package app.di.module;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

public final class FirestoreModule {
  
  public static final FirestoreModule INSTANCE = new FirestoreModule();
  
  /**
   * Builds settings with persistence turned off, then applies them to the "(default)"
   * Firestore instance.
   */
  public final FirebaseFirestore provideFirestore() {
    FirebaseFirestoreSettings.Builder builder = new FirebaseFirestoreSettings.Builder();
    builder.setPersistenceEnabled(false);
    FirebaseFirestoreSettings settings = builder.build();
    Intrinsics.checkNotNullExpressionValue(settings, "FirebaseFirestoreSetting\u2026\n                .build()");
    // Needs the default FirebaseApp to be initialized first; otherwise this step ends in
    // IllegalStateException.
    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    if (firebaseApp == null) {
      throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
    }
    Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
    // The multi-database component hands out one instance per database name, and "(default)"
    // selects the project's default database.
    FirestoreMultiDbComponent component = firebaseApp.get(FirestoreMultiDbComponent.class);
    Preconditions.checkNotNull(component, "Firestore component is not present.");
    FirebaseFirestore firestore = component.get("(default)");
    // Firestore accepts new settings only before the instance is first used, so this has to run
    // before any other call on it.
    firestore.setFirestoreSettings(settings);
    Intrinsics.checkNotNullExpressionValue(firestore, "FirebaseFirestore.getIns\u2026toreSettings = settings }");
    return firestore;
  }
}
