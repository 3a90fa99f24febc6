// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served): the signed-in user.
package com.google.firebase.auth;

/**
 * Only getUser; the real one also has getCredential and getAdditionalUserInfo.
 */
public interface AuthResult {
  FirebaseUser getUser();
}
