package app.di.module;

import a.f.c.p.p_2;
import a.f.c.p.r_2;
import a.f.c.p.s_2;

import com.google.firebase.FirebaseApp;

import e.y.c.i;

public final class FirestoreModule {
  
  public static final FirestoreModule INSTANCE = new FirestoreModule();
  
  /**
   * Builds settings with builder field c turned off, then applies them to the "(default)"
   * Firestore instance.
   */
  public final p_2 provideFirestore() {
    r_2.b_2 builder = new r_2.b_2();
    builder.c = false;
    r_2 settings = builder.a();
    i.a(settings, "FirebaseFirestoreSetting\u2026\n                .build()");
    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    // Throws if no default FirebaseApp exists, so Firebase must be initialized before this
    // provider is first used.
    if (firebaseApp == null) {
      throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
    }
    a.f.a.a.d.r.a_2.a((Object) firebaseApp, (Object) "Provided FirebaseApp must not be null.");
    s_2 component = firebaseApp.a(s_2.class);
    a.f.a.a.d.r.a_2.a((Object) component, (Object) "Firestore component is not present.");
    p_2 firestore = component.a("(default)");
    firestore.a(settings);
    i.a(firestore, "FirebaseFirestore.getIns\u2026toreSettings = settings }");
    return firestore;
  }
}
