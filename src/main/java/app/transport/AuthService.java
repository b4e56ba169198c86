/*
 * Declares an authorization service that reports whether it is available and, for a user id, a
 * verification text and a timeout in seconds, returns an AuthResult pairing an AuthStatus with an
 * int nonce.
 */
package app.transport;

import net.renvanix.ServiceConnectionException;

public interface AuthService {
  public static enum AuthStatus {
    SUCCESS,
    USER_REJECTED,
    REQUEST_TIMEOUT,
    NOT_AUTHORIZED,
    NO_AUTHORIZATION_RECORD,
    INVALID_AUTHORIZATION_RECORD,
    INVALID_NONCE,
    UNKNOWN_FAILURE,
    UNKNOWN_DEVICE
  }
  
  public boolean isAvailable();
  
  public class AuthResult {
    public AuthStatus status;
    public int nonce;
    
    public AuthResult(AuthStatus status, int nonce) {
      this.status = status;
      this.nonce = nonce;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof AuthResult) {
        AuthResult result = (AuthResult) obj;
        return (result.status == status && result.nonce == nonce);
      }
      return false;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      // A null status hashes as 1, so nonce 5 gives 31*1+5 = 36; equals compares status by
      // identity, which is enough for enum constants.
      int result = (status == null) ? 1 : status.hashCode();
      result = prime * result + nonce;
      return result;
    }
    
    
    
  }
  
  public AuthResult requestAuthorization(final String userId, final String verificationText, final int timeoutSeconds) throws ServiceConnectionException;
}
