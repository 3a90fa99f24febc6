// Stand-in for com.google.firebase.firestore.Transaction (firebase-firestore is not served): reads see the store,
// writes are kept and applied together when the function returns; if it throws, nothing is written.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Transaction {

  public interface Function<TResult> {
    TResult apply(Transaction transaction) throws FirebaseFirestoreException;
  }

  private final FirebaseFirestore firestore;
  final List<Object[]> writes = new ArrayList<>();

  Transaction(FirebaseFirestore firestore) {
    this.firestore = firestore;
  }

  /**
   * Firestore throws if a read follows a write in the same transaction; here reads are allowed at
   * any point and see the stored data, not pending writes.
   */
  public DocumentSnapshot get(DocumentReference reference) throws FirebaseFirestoreException {
    return firestore.read(reference);
  }

  public Transaction set(DocumentReference reference, Object data) {
    writes.add(new Object[] {reference, "set", data});
    return this;
  }

  public Transaction update(DocumentReference reference, String field, Object value, Object... moreFieldsAndValues) {
    Map<String, Object> fields = new LinkedHashMap<>();
    fields.put(field, value);
    for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
      fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
    }
    writes.add(new Object[] {reference, "update", fields});
    return this;
  }

  public Transaction delete(DocumentReference reference) {
    writes.add(new Object[] {reference, "delete", null});
    return this;
  }
}
