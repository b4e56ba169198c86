/*
 * Key with no state beyond the id, so equality and hashing come wholly from Key.
 */
package app.cache2;

public class PlainKey extends Key {

    public PlainKey(long id) {
        super(id);
    }
}
