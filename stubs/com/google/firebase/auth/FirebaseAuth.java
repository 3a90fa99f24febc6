// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served; a sign-in service): accounts
// kept in memory by email. Create (signs the new user in), sign in with the right password only, sign-in methods
// of an email ("password", or none), a reset mail accepted for a known email only, current user, delete, sign out.
// Auth-state listeners are called on the main thread when added and on each sign-in or sign-out, as the real ones.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

  public interface AuthStateListener {
    void onAuthStateChanged(FirebaseAuth auth);
  }

  /**
   * Accounts live only in memory, keyed by trimmed lower-case email, with no server behind them.
   */
  private final Map<String, String[]> accounts = new HashMap<>(); // email -> {uid, password}
  private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
  private FirebaseUser currentUser;

  public static FirebaseAuth getInstance() {
    return FirebaseApp.getInstance().get(FirebaseAuth.class);
  }

  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public void addAuthStateListener(AuthStateListener listener) {
    listeners.add(listener);
    notify(listener);
  }

  public void removeAuthStateListener(AuthStateListener listener) {
    listeners.remove(listener);
  }

  /**
   * Tasks here are already complete when returned, unlike the real ones, which finish after a
   * server call.
   */
  public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
    String key = email.trim().toLowerCase();
    if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }
    if (password.length() < 6) {
      return fail("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
    }
    if (accounts.containsKey(key)) {
      return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
    }
    accounts.put(key, new String[] {UUID.randomUUID().toString().replace("-", "").substring(0, 28), password});
    return signInWithEmailAndPassword(email, password);
  }

  public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
    String key = email.trim().toLowerCase();
    String[] account = accounts.get(key);
    if (account == null) {
      return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
    }
    if (!account[1].equals(password)) {
      return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
    }
    FirebaseUser user = new FirebaseUser(this, account[0], key);
    setCurrentUser(user);
    return Tasks.forResult(() -> user);
  }

  public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
    List<String> methods = accounts.containsKey(email.trim().toLowerCase())
        ? Collections.singletonList("password") : Collections.emptyList();
    return Tasks.forResult(() -> methods);
  }

  /**
   * No mail is sent; the task only says whether the email is known.
   */
  public synchronized Task<Void> sendPasswordResetEmail(String email) {
    return accounts.containsKey(email.trim().toLowerCase()) ? Tasks.forResult(null)
        : fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
  }

  public void signOut() {
    setCurrentUser(null);
  }

  synchronized Task<Void> delete(FirebaseUser user) {
    accounts.remove(user.getEmail());
    if (currentUser != null && currentUser.getUid().equals(user.getUid())) setCurrentUser(null);
    return Tasks.forResult(null);
  }

  private void setCurrentUser(FirebaseUser user) {
    synchronized (this) {
      currentUser = user;
    }
    for (AuthStateListener listener : listeners) notify(listener);
  }

  private void notify(AuthStateListener listener) {
    TaskExecutors.MAIN_THREAD.execute(() -> {
      if (listeners.contains(listener)) listener.onAuthStateChanged(this);
    });
  }

  /**
   * This is always the base FirebaseAuthException, never the real subclasses such as
   * FirebaseAuthUserCollisionException or FirebaseAuthInvalidUserException, so checks for those
   * types never match.
   */
  private static <T> Task<T> fail(String code, String message) {
    return Tasks.forException(new FirebaseAuthException(code, message));
  }
}
