package app.export;

/**
 * Service property bits (transport behaviour of a service).
 */
public enum Property implements org.apache.thrift.TEnum {
    TYPE_T(0x1),
    TYPE_X(0x2),
    BRIDGE_FLAG(0x4),
    CONNECTABLE_WHILE_SLEEPING(0x8);

    private final int value;

    private Property(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Property findByValue(int value) {
        for (Property item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /** Reads a name as written in a service's XML configuration (any case); null when unknown. */
    public static Property parse(String text) {
        if (text == null) {
            return null;
        }
        for (Property item : values()) {
            if (item.name().equalsIgnoreCase(text.trim())) {
                return item;
            }
        }
        return null;
    }
}
