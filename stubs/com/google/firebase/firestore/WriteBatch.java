// Stand-in for com.google.firebase.firestore.WriteBatch (firebase-firestore is not served): writes kept until
// commit(), then applied all together or, if one fails, not at all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
  private final FirebaseFirestore firestore;
  private final List<Object[]> writes = new ArrayList<>();

  WriteBatch(FirebaseFirestore firestore) {
    this.firestore = firestore;
  }

  public WriteBatch set(DocumentReference reference, Object data) {
    writes.add(new Object[] {reference, "set", data});
    return this;
  }

  public WriteBatch delete(DocumentReference reference) {
    writes.add(new Object[] {reference, "delete", null});
    return this;
  }

  public Task<Void> commit() {
    // The batch can be committed again; Firestore rejects a batch used after commit.
    return firestore.run(() -> firestore.commit(writes));
  }
}
