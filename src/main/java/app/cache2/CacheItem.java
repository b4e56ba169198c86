package app.cache2;

/** An entry that {@link Cache} stores: the keys ({@link Key}, {@link NameIndexKey}) implement it. */
public interface CacheItem {
}
