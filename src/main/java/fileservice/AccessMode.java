/*
 * Maps the two access modes to and from their integer values and names for Thrift, keeping one
 * shared instance per mode.
 */
package fileservice;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class AccessMode implements TEnum, Serializable {
    public static final AccessMode READ = new AccessMode(0);
    public static final AccessMode WRITE = new AccessMode(1);
    public final int value;

    /**
     * The constructor is public, so new AccessMode(0) creates a distinct object; because equals is
     * not overridden, that object is not equal to READ.
     */
    public AccessMode(int validInput) {
        this.value = validInput;
    }

    public static AccessMode fromValue(int value) {
        switch (value) {
            case 0:
                return READ;
            case 1:
                return WRITE;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive; any other string, or null, returns null.
     */
    public static AccessMode fromName(String stringValue) {
        if ("READ".equals(stringValue)) {
            return READ;
        }
        if ("WRITE".equals(stringValue)) {
            return WRITE;
        }
        return null;
    }

    @Override // org.apache.thrift.TEnum
    public int getValue() {
        return this.value;
    }
}
