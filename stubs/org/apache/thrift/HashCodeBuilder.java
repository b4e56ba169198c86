// Stands in for org.apache.thrift.HashCodeBuilder (commons-lang style builder that old Thrift
// Java generators emitted; not part of libthrift 0.13). Only the members the callers use.
package org.apache.thrift;

import java.util.Arrays;

public class HashCodeBuilder {
    private static final int MULTIPLIER = 37;
    private int total = 17;

    public HashCodeBuilder append(boolean value) {
        total = total * MULTIPLIER + (value ? 0 : 1);
        return this;
    }

    public HashCodeBuilder append(int value) {
        total = total * MULTIPLIER + value;
        return this;
    }

    public HashCodeBuilder append(long value) {
        total = total * MULTIPLIER + (int) (value ^ (value >> 32));
        return this;
    }

    public HashCodeBuilder append(double value) {
        return append(Double.doubleToLongBits(value));
    }

    public HashCodeBuilder append(Object value) {
        if (value == null) {
            total = total * MULTIPLIER;
        } else if (value instanceof byte[]) {
            total = total * MULTIPLIER + Arrays.hashCode((byte[]) value);
        } else {
            total = total * MULTIPLIER + value.hashCode();
        }
        return this;
    }

    public int toHashCode() {
        return total;
    }
}
