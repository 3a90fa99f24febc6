// Stand-in for com.google.firebase.firestore.Query (firebase-firestore is not served): the documents directly in
// one collection, filtered (whereEqualTo, whereArrayContains), ordered (orderBy, then document id; a document
// without an ordered field is left out, as in Firestore), cut after a cursor (startAfter) and limited.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
  public enum Direction { ASCENDING, DESCENDING }

  final FirebaseFirestore firestore;
  final String path;
  private List<Object[]> filters = new ArrayList<>(); // {field, arrayContains, value}
  private List<Object[]> orders = new ArrayList<>(); // {field, direction}
  private long limit = -1;
  private DocumentSnapshot startAfter;

  Query(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  private Query copy() {
    Query query = new Query(firestore, path);
    query.filters = new ArrayList<>(filters);
    query.orders = new ArrayList<>(orders);
    query.limit = limit;
    query.startAfter = startAfter;
    return query;
  }

  public Query whereEqualTo(String field, Object value) {
    Query query = copy();
    query.filters.add(new Object[] {field, false, CustomClassMapper.serialize(value, null)});
    return query;
  }

  public Query whereArrayContains(String field, Object value) {
    Query query = copy();
    query.filters.add(new Object[] {field, true, CustomClassMapper.serialize(value, null)});
    return query;
  }

  public Query orderBy(String field, Direction direction) {
    Query query = copy();
    query.orders.add(new Object[] {field, direction});
    return query;
  }

  /**
   * Firestore throws IllegalArgumentException for a limit of zero or less; here zero gives no
   * documents and a negative limit returns every match.
   */
  public Query limit(long limit) {
    Query query = copy();
    query.limit = limit;
    return query;
  }

  /**
   * Firestore throws if orderBy is called after this; here orders added later still apply, and the
   * cursor is compared using whatever orders exist when the query runs.
   */
  public Query startAfter(DocumentSnapshot snapshot) {
    Query query = copy();
    query.startAfter = snapshot;
    return query;
  }

  public Task<QuerySnapshot> get() {
    return firestore.run(() -> {
      List<QueryDocumentSnapshot> result = run();
      return new QuerySnapshot(result, FirebaseFirestore.changes(Collections.emptyList(), result));
    });
  }

  public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
    return firestore.listen(this, listener);
  }

  List<QueryDocumentSnapshot> run() {
    List<QueryDocumentSnapshot> result = new ArrayList<>();
    synchronized (firestore) {
      for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
        String documentPath = entry.getKey();
        if (documentPath.startsWith(path + "/") && documentPath.indexOf('/', path.length() + 1) < 0
            && matches(entry.getValue())) {
          result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, documentPath), entry.getValue()));
        }
      }
    }
    result.sort(this::compare);
    if (startAfter != null) result.removeIf(document -> compare(document, startAfter) <= 0);
    return limit >= 0 && result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
  }

  private boolean matches(Map<String, Object> data) {
    for (Object[] filter : filters) {
      Object value = data.get((String) filter[0]);
      boolean match = false;
      if (filter[1] == Boolean.TRUE && value instanceof List) {
        for (Object element : (List<?>) value) match |= CustomClassMapper.compareValues(element, filter[2]) == 0;
      } else if (filter[1] == Boolean.FALSE) {
        match = data.containsKey((String) filter[0]) && CustomClassMapper.compareValues(value, filter[2]) == 0;
      }
      if (!match) return false;
    }
    for (Object[] order : orders) {
      if (!data.containsKey((String) order[0])) return false;
    }
    return true;
  }

  private int compare(DocumentSnapshot a, DocumentSnapshot b) {
    boolean descending = false;
    for (Object[] order : orders) {
      descending = order[1] == Direction.DESCENDING;
      int result = CustomClassMapper.compareValues(a.data.get((String) order[0]), b.data.get((String) order[0]));
      if (result != 0) return descending ? -result : result;
    }
    int result = a.getId().compareTo(b.getId());
    return descending ? -result : result;
  }
}
