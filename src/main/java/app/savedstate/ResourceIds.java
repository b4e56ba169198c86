/*
 * Holds one view identifier as a mutable static int inside a nested class.
 */
package app.savedstate;

public final class ResourceIds {
    public static final class Ids {
        public static int viewId = 2131362979;
    }
}
