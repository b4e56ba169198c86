/*
 * Wraps a byte array key, storing the array as given without copying it.
 */
package player.payload;

public class ByteKey {
    public final byte[] key;

    public ByteKey(byte[] key) {
        this.key = key;
    }
}
