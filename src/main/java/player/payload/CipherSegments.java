/*
 * Pairs a data array with a tag array, storing both references as passed.
 */
package player.payload;

public class CipherSegments {
    public final byte[] data;
    public final byte[] tag;

    public CipherSegments(byte[] data, byte[] tag) {
        this.data = data;
        this.tag = tag;
    }

}
