/*
 * Pairs a key with an iv, keeping the caller's arrays, so later changes to them show through.
 */
package player.payload;

public class CipherParams {
    public final byte[] key, iv;

    public CipherParams(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

}
