// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served).
package com.google.firebase.firestore;

public class CollectionReference extends Query {
  CollectionReference(FirebaseFirestore firestore, String path) {
    super(firestore, path);
  }

  public String getId() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /** A new document with a random 20-character id, as the real one. */
  public DocumentReference document() {
    return document(FirebaseFirestore.autoId());
  }

  /**
   * Unchecked here; real Firestore throws IllegalArgumentException on a collection path.
   */
  public DocumentReference document(String documentPath) {
    return new DocumentReference(firestore, path + "/" + documentPath);
  }
}
