// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore is not served): a document's
// data as read at one moment (null when it does not exist), mapped to the app's classes by CustomClassMapper.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.Map;

public class DocumentSnapshot {
  private final DocumentReference reference;
  final Map<String, Object> data;

  DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
    this.reference = reference;
    this.data = data;
  }

  public String getId() {
    return reference.getId();
  }

  public DocumentReference getReference() {
    return reference;
  }

  public boolean exists() {
    return data != null;
  }

  public Map<String, Object> getData() {
    return data;
  }

  public Timestamp getTimestamp(String field) {
    return data == null ? null : (Timestamp) data.get(field);
  }

  public <T> T toObject(Class<T> valueType) {
    return data == null ? null : valueType.cast(CustomClassMapper.convert(data, valueType));
  }
}
