// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (firebase-firestore is not served): the
// settings the DI module builds; the in-memory store keeps nothing on disk whatever they say.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
  private final boolean persistenceEnabled;

  private FirebaseFirestoreSettings(Builder builder) {
    persistenceEnabled = builder.persistenceEnabled;
  }

  public boolean isPersistenceEnabled() {
    return persistenceEnabled;
  }

  public static final class Builder {
    private boolean persistenceEnabled = true;

    public Builder setPersistenceEnabled(boolean enabled) {
      persistenceEnabled = enabled;
      return this;
    }

    public FirebaseFirestoreSettings build() {
      return new FirebaseFirestoreSettings(this);
    }
  }
}
