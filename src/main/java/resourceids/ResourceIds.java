/*
 * Holds one mutable static int, reached as ResourceIdGroup.resourceId.
 */
package resourceids;

public final class ResourceIds {
    public static final class ResourceIdGroup {
        public static int resourceId = 2131362977;
    }
}
