/*
 * Key that also carries a version; equals and hashCode come from Key, so versions are ignored when
 * comparing.
 */
package app.cache2;

public class VersionedKey extends Key implements CacheItem {

    public VersionedKey(long id, long version) {
        super(id);
        this.version = version;
    }

    public long version;

    public long getVersion() {
        return version;
    }
}
