// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served): a document path
// in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.Collections;

public class DocumentReference {
  final FirebaseFirestore firestore;
  final String path;

  DocumentReference(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  public String getId() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public String getPath() {
    return path;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(firestore, path + "/" + collectionPath);
  }

  /**
   * The read happens during this call and the returned task is already complete, unlike Firestore,
   * where it completes later.
   */
  public Task<DocumentSnapshot> get() {
    return firestore.run(() -> firestore.read(this));
  }

  public Task<Void> set(Object data) {
    return firestore.run(() -> firestore.commit(Collections.singletonList(new Object[] {this, "set", data})));
  }

  public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
    return firestore.listen(this, listener);
  }

  @Override public boolean equals(Object o) {
    return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path)
        && ((DocumentReference) o).firestore == firestore;
  }

  @Override public int hashCode() {
    return path.hashCode();
  }
}
