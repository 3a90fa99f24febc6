// Stand-in for com.google.firebase.FirebaseApp (firebase-common is not served): one default app that holds the
// in-memory FirebaseAuth and Firestore stand-ins; clearInstancesForTest() drops it, so the next use starts empty.
package com.google.firebase;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
  private static FirebaseApp instance;
  private final Map<Class<?>, Object> components = new HashMap<>();

  public static synchronized FirebaseApp getInstance() {
    // Made on first call; real Firebase throws until initializeApp runs.
    if (instance == null) instance = new FirebaseApp();
    return instance;
  }

  public static synchronized void clearInstancesForTest() {
    instance = null;
  }

  /** The component of the given type (FirebaseAuth, FirestoreMultiDbComponent), made on first use. */
  public synchronized <T> T get(Class<T> type) {
    try {
      if (!components.containsKey(type)) {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        components.put(type, constructor.newInstance());
      }
      return type.cast(components.get(type));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
