package app.export;

/**
 * Device type codes.
 */
public enum DeviceType implements org.apache.thrift.TEnum {
    UNKNOWN(0),
    WHISPER_CAST(1);

    private final int value;

    private DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DeviceType findByValue(int value) {
        for (DeviceType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /** Reads a name as written in a service's XML configuration (any case); null when unknown. */
    public static DeviceType parse(String text) {
        if (text == null) {
            return null;
        }
        for (DeviceType item : values()) {
            if (item.name().equalsIgnoreCase(text.trim())) {
                return item;
            }
        }
        return null;
    }
}
