/*
 * Exposes one shared instance through a static final field, with no state.
 */
package app.list;

public final class ObjectHolder {
    public static final ObjectHolder INSTANCE = new ObjectHolder();
}
