/*
 * Computes the SRP-6 client evidence M1 from H(N) xor H(g), H(userID), salt s, public values A and
 * B, and the session's key hash, which stands in for the raw key K. The session given to the
 * constructor supplies that hash, so it must already hold S when M1 is computed.
 */
package auth.srp;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.ClientEvidenceRoutine;
import com.nimbusds.srp6.SRP6ClientEvidenceContext;
import com.nimbusds.srp6.SRP6ClientSession;
import com.nimbusds.srp6.SRP6CryptoParams;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes the client evidence message using the session key hash of the given session.
 */
public class ClientEvidenceComputer implements ClientEvidenceRoutine {

    public final SRP6ClientSession session;

    public ClientEvidenceComputer(SRP6ClientSession session) {
        this.session = session;
    }
    // M1 = H( H(N) xor H(g) | H(I) | s | A | B | K ) where K is the session
    // key
    public static byte [] xorBytes(byte[] x, byte[] y) {
      // Output length comes from x, and extra bytes of y are ignored. y must be at least as long
      // as x, or the indexing throws. Both inputs here are digests from one algorithm, so their
      // lengths match.
      int len = x.length;
      byte[] result = new byte[len];
      for(int i = 0; i < len; ++i) {
        result[i] = (byte) (x[i] ^ y[i]);
      }
      return result;
    }    

    @Override
    public BigInteger computeClientEvidence(SRP6CryptoParams config,
            SRP6ClientEvidenceContext ctx) {
      MessageDigest dig;

      try {
          dig = MessageDigest.getInstance(config.H);
      } catch (NoSuchAlgorithmException e) {
          throw new RuntimeException("Could not locate requested algorithm", e);
      }
      dig.update(BigIntegerUtils.bigIntegerToBytes(config.N));
      // digest() also resets dig, so H(N), H(g) and H(I) each start from an empty state.
      byte[] digNArray = dig.digest();
      
      dig.update(BigIntegerUtils.bigIntegerToBytes(config.g));
      byte[] digG = dig.digest();
      byte[] xorNg = xorBytes(digNArray, digG);
      
      dig.update(ctx.userID.getBytes(StandardCharsets.UTF_8));
      byte[] hI = dig.digest();
      dig.update(xorNg);
      dig.update(hI);
      dig.update(BigIntegerUtils.bigIntegerToBytes(ctx.s));
      dig.update(BigIntegerUtils.bigIntegerToBytes(ctx.A));
      dig.update(BigIntegerUtils.bigIntegerToBytes(ctx.B));
      dig.update(session.getSessionKeyHash());

      // Signum 1 reads the digest as unsigned, so M1 is never negative.
      return new BigInteger(1, dig.digest());
    }
}
