/*
 * SRP-6 client session that installs this package's routines: M1 and M2 keyed by the session key
 * hash, x derived with the user identity, and u = H(A | B).
 */
package auth.srp;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6ClientSession;
import com.nimbusds.srp6.XRoutineWithUserIdentity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class Srp6Session extends SRP6ClientSession {

  public Srp6Session() {
    super();
    this.setClientEvidenceRoutine(new ClientEvidenceComputer(this));
    this.setServerEvidenceRoutine(new ServerEvidenceComputer(this));
    this.setXRoutine(new XRoutineWithUserIdentity());
    // Custom computation of u.
    this.setHashedKeysRoutine(new UComputer());
  }
  
  // The session key hash is computed as
  // H(S || 00000000) || H(S || 00000001)
  // Where || is concatenation.
  @Override
  public byte[] getSessionKeyHash() {

      // S exists only after the server's values have been processed. Before that there is no key
      // hash to give.
      if (S == null) {
          return null;
      }

      MessageDigest digest = config.getMessageDigestInstance();

      if (digest == null) {
          throw new IllegalArgumentException("Unsupported hash algorithm 'H': " + config.H);
      }

      digest.update(BigIntegerUtils.bigIntegerToBytes(S));
      // digest(input) appends the 4-byte counter and then resets, so the second pass hashes S
      // again from scratch.
      byte[] k1 = digest.digest(new byte[] {0,0,0,0});
      digest.update(BigIntegerUtils.bigIntegerToBytes(S));
      byte[] k2 = digest.digest(new byte[] {0,0,0,1});
      // The result is twice the digest length, for example 64 bytes with SHA-256.
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      try {
        outputStream.write(k1);
        outputStream.write(k2);
      } catch (IOException ex) {
          ex.printStackTrace();
      }
      return outputStream.toByteArray();
  }
}
