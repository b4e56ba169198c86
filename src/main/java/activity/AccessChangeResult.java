/*
 * Maps each outcome of an access-level change to a fixed int code used on the wire: 0 for success,
 * 1 for activity not present and 2 for no permission. It can also look an outcome up again by that
 * number or by its exact constant name. Both lookups return null for anything they don't
 * recognise, so callers can tell an unknown code from a real outcome.
 */
package activity;

import java.io.Serializable;

public class AccessChangeResult implements org.apache.thrift.TEnum, Serializable {
    public static final AccessChangeResult SUCCESS = new AccessChangeResult(0);
    public static final AccessChangeResult FAILURE_ACTIVITY_NOT_PRESENT = new AccessChangeResult(1);
    public static final AccessChangeResult FAILURE_NO_PERMISSION_TO_MODIFY = new AccessChangeResult(2);
    public final int value;

    public AccessChangeResult(int i) {
        this.value = i;
    }

    @Override // org.apache.thrift.TEnum
    public int getValue() {
        return this.value;
    }

    /**
     * Any code other than 0, 1 or 2, such as 3 or -1, falls through every branch and yields null
     * rather than throwing.
     */
    public static AccessChangeResult findByValue(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return FAILURE_NO_PERMISSION_TO_MODIFY;
            }
            return FAILURE_ACTIVITY_NOT_PRESENT;
        }
        return SUCCESS;
    }

    /**
     * Matching is exact and case-sensitive. Because equals is called on the literal, a null name
     * simply returns null.
     */
    public static AccessChangeResult findByName(String str) {
        if ("SUCCESS".equals(str)) {
            return SUCCESS;
        }
        if ("FAILURE_ACTIVITY_NOT_PRESENT".equals(str)) {
            return FAILURE_ACTIVITY_NOT_PRESENT;
        }
        if ("FAILURE_NO_PERMISSION_TO_MODIFY".equals(str)) {
            return FAILURE_NO_PERMISSION_TO_MODIFY;
        }
        return null;
    }
}
