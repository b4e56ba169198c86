package auth.srp;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6ClientSession;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6ServerEvidenceContext;
import com.nimbusds.srp6.ServerEvidenceRoutine;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes the server evidence message using the session key hash of the given session.
 */
public class ServerEvidenceComputer implements ServerEvidenceRoutine {

    public final SRP6ClientSession session;

    public ServerEvidenceComputer(SRP6ClientSession session) {
        this.session = session;
    }

    @Override
    public BigInteger computeServerEvidence(SRP6CryptoParams config,
            SRP6ServerEvidenceContext ctx) {

        MessageDigest dig;
        try {
            // The hash named by config.H is used, so the evidence changes with the configured
            // algorithm.
            dig = MessageDigest.getInstance(config.H);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not locate requested algorithm",
                    e);
        }

        // M2 = H( A | M1 | K ) where K is the session key
        dig.update(BigIntegerUtils.bigIntegerToBytes(ctx.A));
        dig.update(BigIntegerUtils.bigIntegerToBytes(ctx.M1));
        // Uses the session's key hash rather than the raw shared secret; if S is not yet known
        // this is null and update will throw.
        dig.update(session.getSessionKeyHash());

        // Signum 1 keeps the digest non-negative even when its first byte has the high bit set.
        return new BigInteger(1, dig.digest());
    }
}
