/*
 * Computes the SRP-6 scrambling value u by hashing the bytes of A followed by those of B, using
 * the algorithm named in the crypto params.
 */
package auth.srp;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.URoutine;
import com.nimbusds.srp6.URoutineContext;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes u = H( A | B ).
 */
public class UComputer implements URoutine {

    @Override
    public BigInteger computeU(SRP6CryptoParams config, URoutineContext ctx) {
        MessageDigest dig;

        try {
            dig = MessageDigest.getInstance(config.H);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not locate requested algorithm",
                    e);
        }

        // A is fed before B. Swapping them would give a different u.
        dig.update(BigIntegerUtils.bigIntegerToBytes(ctx.A));
        dig.update(BigIntegerUtils.bigIntegerToBytes(ctx.B));

        return BigIntegerUtils.bigIntegerFromBytes(dig.digest());
    }
}
