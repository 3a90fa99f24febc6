// Stand-in for com.google.firebase.firestore.FirestoreMultiDbComponent (firebase-firestore is not served): the
// FirebaseApp component that hands out one in-memory Firestore per database id.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirestoreMultiDbComponent {
  private final Map<String, FirebaseFirestore> instances = new HashMap<>();

  public synchronized FirebaseFirestore get(String databaseId) {
    FirebaseFirestore firestore = instances.get(databaseId);
    if (firestore == null) instances.put(databaseId, firestore = new FirebaseFirestore());
    return firestore;
  }
}
