package app.whisper;

import app.transport.BridgeException;

/**
 * Crypto utility service.
 */
public interface TokenService {

    /**
     * Create a token with the supplied data.
     * @param uuid The actor UUID
     * @param accountHint The account hint
     * @param timeout The timeout
     * @return The token generated
     * @throws BridgeException if the token cannot be created
     */
    String createToken(String uuid, String accountHint, long timeout) throws BridgeException;

    /**
     * Verify a token against the given uuid and appId.
     * @param token The token
     * @param uuid The actor UUID
     * @param appId The application id
     * @param currentTime The current time
     * @return the result of verification
     * @throws BridgeException if the token cannot be verified
     */
    boolean verifyToken(String token, String uuid, String appId, long currentTime)
            throws BridgeException;

    /**
     * Creates a signature on the data.
     * @param data The data to sign
     * @param privateKeyStr The private key
     * @param timeout The timeout
     * @return Signature
     * @throws BridgeException if the signature cannot be created
     */
    String createSignature(String data, String privateKeyStr, long timeout)
        throws BridgeException;

    /**
     * Verifies a signature on the data.
     * @param data The data to verify
     * @param sig The signature
     * @param publicKeyStr The public key
     * @param timeout maximum wait time
     * @return the result of verification
     * @throws BridgeException if the signature cannot be verified
     */
    boolean verifySignature(String data, String sig, String publicKeyStr, long timeout)
        throws BridgeException;

    /**
     * Return the device serial of this device.
     * @return device serial
     */
    String getDeviceSerial();

    /**
     * Get the device identity for this device.
     * @return the device identity of this device
     */
    String getDeviceId();
}
