package app.publish;

import java.io.Serializable;

import org.apache.thrift.TEnum;

/**
 * Enum representing different types of Notification policies
 */
public class PolicyType implements TEnum, Serializable {

    /**
     * Instances are compared by reference elsewhere, so use these shared constants or findByValue
     * rather than new PolicyType(...).
     */
    public static final PolicyType IMMEDIATE = new PolicyType(0);

    public static final PolicyType RATE_BASED = new PolicyType(1);

    public static final PolicyType VALUE_BASED = new PolicyType(2);

    /**
     * Integer sent on the wire; the values 0 to 2 are the only ones findByValue recognises.
     */
    public final int value;

    public PolicyType(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static PolicyType findByValue(int value) {
        switch (value) {
            case 0:
                return IMMEDIATE;
            case 1:
                return RATE_BASED;
            case 2:
                return VALUE_BASED;
            default:
                return null;
        }
    }

    /**
     * Exact, case-sensitive match on the constant's name; null or any other string gives null.
     */
    public static PolicyType findByName(String name) {
        if ("IMMEDIATE".equals(name)) {
            return IMMEDIATE;
        }
        if ("RATE_BASED".equals(name)) {
            return RATE_BASED;
        }
        if ("VALUE_BASED".equals(name)) {
            return VALUE_BASED;
        }
        return null;
    }
}
