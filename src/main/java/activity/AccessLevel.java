/*
 * Defines three access levels as shared constants, each carrying the int sent on the wire: READ 0,
 * CONTROL 1, PRIVATE 2. A level can be looked up from that int or from the exact constant name,
 * and unknown input gives null.
 */
package activity;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class AccessLevel implements TEnum, Serializable {
    public static final AccessLevel READ = new AccessLevel(0);
    public static final AccessLevel CONTROL = new AccessLevel(1);
    public static final AccessLevel PRIVATE = new AccessLevel(2);
    public final int value;

    public AccessLevel(int i) {
        this.value = i;
    }

    @Override // org.apache.thrift.TEnum
    public int getValue() {
        return this.value;
    }

    /**
     * Values outside 0 to 2 give null. ChangeAccessLevelArgs.read stores that null, so the request
     * then looks as if newAccessLevel were absent.
     */
    public static AccessLevel findByValue(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return PRIVATE;
            }
            return CONTROL;
        }
        return READ;
    }

    public static AccessLevel findByName(String str) {
        if ("READ".equals(str)) {
            return READ;
        }
        if ("CONTROL".equals(str)) {
            return CONTROL;
        }
        if ("PRIVATE".equals(str)) {
            return PRIVATE;
        }
        return null;
    }
}
