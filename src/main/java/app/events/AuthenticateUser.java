/*
 * Immutable event that records whether authentication succeeded. It is compared and hashed by that
 * flag alone and prints as AuthenticateUser(success=true) or AuthenticateUser(success=false).
 */
package app.events;

public class AuthenticateUser {
  public final boolean success;
  
  public AuthenticateUser(boolean success) {
    this.success = success;
  }
  
  @Override
  public boolean equals(Object other) {
    // Equal when the other object is the same instance or an AuthenticateUser with the same flag;
    // null and other types give false.
    if (this != other) {
      if (other instanceof AuthenticateUser) {
        AuthenticateUser authenticateUser = (AuthenticateUser)other;
        if (success == authenticateUser.success)
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  public final boolean getSuccess() {
    return this.success;
  }

  public final boolean isSuccess() {
    return this.success;
  }
  
  @Override
  public int hashCode() {
    boolean bool = this.success;
    // true hashes to 1 and false to 0.
    int i = bool ? 1 : 0;
    if (bool)
      i = 1; 
    return i;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("AuthenticateUser(success=");
    stringBuilder.append(this.success);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
