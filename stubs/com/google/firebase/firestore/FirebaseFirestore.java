// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served; a database
// server): a small working in-memory store. Documents are kept by path ("playlists/abc",
// "favorites/uid/playlists_favorites/abc") as maps made by CustomClassMapper; every write (set, batch, transaction)
// is applied all or nothing, stamps @ServerTimestamp properties with its time, then tells the snapshot listeners.
// Tasks are the served com.google.android.gms.tasks; listeners and task callbacks run on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class FirebaseFirestore {
  private static final SecureRandom RANDOM = new SecureRandom();
  final Map<String, Map<String, Object>> documents = new HashMap<>();
  private final List<Watch> watches = new ArrayList<>();
  private long lastWriteNanos;

  FirebaseFirestore() {
  }

  public static FirebaseFirestore getInstance() {
    return FirebaseApp.getInstance().get(FirestoreMultiDbComponent.class).get("(default)");
  }

  /** Nothing is kept on disk here, so the settings change nothing. */
  public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(this, collectionPath);
  }

  public WriteBatch batch() {
    return new WriteBatch(this);
  }

  /** Runs the function while no other write can happen, then applies its writes together. */
  public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
    synchronized (this) {
      // The function runs once, on the caller's thread, and the task is done on return; Firestore
      // runs it in the background and may retry it.
      return run(() -> {
        Transaction transaction = new Transaction(this);
        TResult result = function.apply(transaction);
        commit(transaction.writes);
        return result;
      });
    }
  }

  <T> Task<T> run(Callable<T> call) {
    try {
      return Tasks.forResult(call.call());
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  static String autoId() {
    String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 20; i++) id.append(chars.charAt(RANDOM.nextInt(chars.length())));
    return id.toString();
  }

  synchronized DocumentSnapshot read(DocumentReference reference) {
    return new DocumentSnapshot(reference, documents.get(reference.path));
  }

  /** Applies writes {reference, "set"|"update"|"delete", data} all together, or none if one fails. */
  @SuppressWarnings("unchecked")
  synchronized Void commit(List<Object[]> writes) throws FirebaseFirestoreException {
    // Stamps come from the device clock and stay at least a microsecond apart, where Firestore
    // uses the server's time.
    long nanos = Math.max(System.currentTimeMillis() * 1000000L, lastWriteNanos + 1000L);
    Timestamp now = new Timestamp(nanos / 1000000000L, (int) (nanos % 1000000000L));
    Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
    for (Object[] write : writes) {
      String path = ((DocumentReference) write[0]).path;
      Map<String, Object> current = staged.containsKey(path) ? staged.get(path) : documents.get(path);
      Object data = CustomClassMapper.serialize(write[2], now);
      if ("delete".equals(write[1])) {
        staged.put(path, null);
      } else if (!(data instanceof Map)) {
        throw new IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object");
      } else if ("set".equals(write[1])) {
        staged.put(path, (Map<String, Object>) data);
      } else if (current == null) {
        throw new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
      } else {
        Map<String, Object> updated = new LinkedHashMap<>(current);
        updated.putAll((Map<String, Object>) data);
        staged.put(path, updated);
      }
    }
    lastWriteNanos = nanos;
    for (Map.Entry<String, Map<String, Object>> entry : staged.entrySet()) {
      if (entry.getValue() == null) documents.remove(entry.getKey());
      else documents.put(entry.getKey(), entry.getValue());
    }
    for (Watch watch : new ArrayList<>(watches)) watch.fire(staged.keySet());
    return null;
  }

  synchronized ListenerRegistration listen(Object target, EventListener<?> listener) {
    Watch watch = new Watch(target, listener);
    watches.add(watch);
    watch.fire(null);
    return watch;
  }

  /** Changes from one result to the next: REMOVED, then ADDED, then MODIFIED, each in the query's order. */
  static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
    Map<String, QueryDocumentSnapshot> old = new HashMap<>();
    for (QueryDocumentSnapshot document : before) old.put(document.getId(), document);
    List<DocumentChange> removed = new ArrayList<>();
    List<DocumentChange> added = new ArrayList<>();
    List<DocumentChange> modified = new ArrayList<>();
    for (QueryDocumentSnapshot document : after) {
      QueryDocumentSnapshot previous = old.remove(document.getId());
      if (previous == null) added.add(new DocumentChange(DocumentChange.Type.ADDED, document));
      else if (!previous.data.equals(document.data)) modified.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
    }
    for (QueryDocumentSnapshot document : before) {
      if (old.containsKey(document.getId())) removed.add(new DocumentChange(DocumentChange.Type.REMOVED, document));
    }
    removed.addAll(added);
    removed.addAll(modified);
    return removed;
  }

  /** A snapshot listener on a document or a query. */
  private final class Watch implements ListenerRegistration {
    private final Object target;
    private final EventListener<Object> listener;
    private List<QueryDocumentSnapshot> last = Collections.emptyList();
    private volatile boolean removed;

    @SuppressWarnings("unchecked")
    Watch(Object target, EventListener<?> listener) {
      this.target = target;
      this.listener = (EventListener<Object>) listener;
    }

    /** Called with the lock held; changedPaths null for the first snapshot. */
    void fire(Set<String> changedPaths) {
      Object snapshot;
      if (target instanceof DocumentReference) {
        if (changedPaths != null && !changedPaths.contains(((DocumentReference) target).path)) return;
        snapshot = read((DocumentReference) target);
      } else {
        List<QueryDocumentSnapshot> result = ((Query) target).run();
        List<DocumentChange> changes = changes(last, result);
        if (changedPaths != null && changes.isEmpty()) return;
        last = result;
        snapshot = new QuerySnapshot(result, changes);
      }
      TaskExecutors.MAIN_THREAD.execute(() -> {
        // The error is always null here; Firestore can end a listener with an error.
        if (!removed) listener.onEvent(snapshot, null);
      });
    }

    @Override public void remove() {
      removed = true;
      synchronized (FirebaseFirestore.this) {
        watches.remove(this);
      }
    }
  }
}
