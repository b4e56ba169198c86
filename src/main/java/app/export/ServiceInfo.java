package app.export;

/**
 * Access levels and service flags of a service description, as bits.
 */
public enum ServiceInfo implements org.apache.thrift.TEnum {
    LOCAL(0x1),
    NETWORK(0x2),
    ALL(0x3),
    LOCAL_ONLY(0x4),
    OPEN(0x8),
    PUBLIC(0x10),
    PRIMARY(0x20),
    SECONDARY(0x40),
    TERTIARY(0x80),
    SPECIAL(0x100),
    STATE_PROVIDER(0x200),
    DEFAULT_SERVICE(0x400),
    BRIDGE_FLAG(0x800),
    CLIENT(0x1000),
    SERVER(0x2000),
    BROKER(0x4000),
    SUBSCRIPTION(0x8000),
    ACTIVITY_REGISTRAR(0x10000),
    DEVICE_MANAGER(0x20000);

    private final int value;

    private ServiceInfo(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ServiceInfo findByValue(int value) {
        for (ServiceInfo item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /** Reads a name as written in a service's XML configuration (any case); null when unknown. */
    public static ServiceInfo parse(String text) {
        if (text == null) {
            return null;
        }
        for (ServiceInfo item : values()) {
            if (item.name().equalsIgnoreCase(text.trim())) {
                return item;
            }
        }
        return null;
    }
}
