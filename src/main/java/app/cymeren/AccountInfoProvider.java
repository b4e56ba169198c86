package app.cymeren;

import android.content.Context;

import app.connect.EncryptionUtil;

import app.transport.BridgeException;

import app.whisper.TokenService;


/**
 * Tokens are an HMAC over the device serial and identifier plus a timestamp, keyed with the
 * account secret.
 */
public class AccountInfoProvider implements TokenService {
    public static final String TAG = "AccountInfoProviderImpl";
    public final Context context;
    public final AccountSecretSource accountSecretSource;

    public AccountInfoProvider(final Context context, final AccountSecretSource accountSecretSource) {
        this.context = context;
        this.accountSecretSource = accountSecretSource;
    }

    @Override
    public String createToken(String deviceSerial, String deviceIdentifier, long now) throws BridgeException {
        String secret = accountSecretSource.getSecret();
        // Without a secret no token can be made and null is returned; the verify methods return
        // false in the same case.
        if (secret == null) {
            return null;
        }

        String[] userSerial_serviceSerials = new String[] { deviceSerial, deviceIdentifier };

        // getBytes uses the platform default charset, so both sides must share that encoding to
        // get the same token.
        return EncryptionUtil.hmac(userSerial_serviceSerials, now, secret.getBytes());
    }

    @Override
    public boolean verifyToken(String token, String deviceSerial,
                               String deviceIdentifier, long issued) throws BridgeException {
        String secret = accountSecretSource.getSecret();
        if (secret == null) {
            return false;
        }

        final String[] userSerial_serviceSerials = new String[] { deviceSerial, deviceIdentifier };
        // The expected value is rebuilt from the issue time, so verification needs the exact
        // timestamp that was used when the token was created.
        final String dphrase = EncryptionUtil.hmac(userSerial_serviceSerials, issued, secret.getBytes());

        if (token != null) {
            // Compared with String.equals.
            return token.equals(dphrase);
        }

        return false;
    }

    /**
     * Signatures are the same value as tokens.
     */
    @Override
    public String createSignature(String deviceSerial, String deviceIdentifier, long now) throws BridgeException {
        return createToken(deviceSerial, deviceIdentifier, now);
    }

    @Override
    public boolean verifySignature(String signature, String deviceSerial, String deviceIdentifier, long issued) throws BridgeException {
        return verifyToken(signature, deviceSerial, deviceIdentifier, issued);
    }

    @Override
    public String getDeviceSerial() {
        String secret = accountSecretSource.getSecret();
        // The secret is passed on even when it is null.
        return EncryptionUtil.hashString(secret);
    }

    @Override
    public String getDeviceId() {
        String secret = accountSecretSource.getSecret();
        if (secret == null) {
            return null;
        }
        return EncryptionUtil.hashString(EncryptionUtil.hashString(secret));
    }

    public interface AccountSecretSource {
        public String getSecret();
    }
}
