// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served): an account of the in-memory
// FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
  private final FirebaseAuth auth;
  private final String uid;
  private final String email;

  FirebaseUser(FirebaseAuth auth, String uid, String email) {
    this.auth = auth;
    this.uid = uid;
    this.email = email;
  }

  public String getUid() {
    return uid;
  }

  public String getEmail() {
    return email;
  }

  /** Deletes the account and signs it out. */
  public Task<Void> delete() {
    return auth.delete(this);
  }
}
