/*
 * Base key compared by concrete class and long id, so a PlainKey and a VersionedKey with the same
 * id are never equal.
 */
package app.cache2;

public abstract class Key implements CacheItem {

    public Key(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Key key = (Key) o;
        return id == key.id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of the id onto the low 32 bits.
        return (int) (id ^ (id >>> 32));
    }

    public long id;

    public long getId() {
        return id;
    }
}
