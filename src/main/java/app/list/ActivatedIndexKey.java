/*
 * Holds a single shared string constant used as a lookup key.
 */
package app.list;

public final class ActivatedIndexKey {
	
	public static final String KEY = "activated_index";
}
