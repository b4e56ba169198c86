/*
 * Key made of a name and an index; it equals only another NameIndexKey with the same index and an
 * equal name.
 */
package app.cache2;

public class NameIndexKey implements CacheItem {

    public String name;
    public int index;

    public NameIndexKey(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NameIndexKey that = (NameIndexKey) o;
        return index == that.index && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Computes 31 times the name's hash plus the index, so equal names with indexes 1 and 2
        // hash one apart; name must not be null here or in equals.
        return 31 * name.hashCode() + index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
