package app.export;

/**
 * Security bits of a service description (encryption, authentication roles).
 */
public enum Certificate2 implements org.apache.thrift.TEnum {
    NONE(0x0),
    TYPE_V(0x1),
    TYPE_XI(0x2),
    POLICY_T(0x4),
    ROLE_W(0x8);

    private final int value;

    private Certificate2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Certificate2 findByValue(int value) {
        for (Certificate2 item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /** Reads a name as written in a service's XML configuration (any case); null when unknown. */
    public static Certificate2 parse(String text) {
        if (text == null) {
            return null;
        }
        for (Certificate2 item : values()) {
            if (item.name().equalsIgnoreCase(text.trim())) {
                return item;
            }
        }
        return null;
    }
}
