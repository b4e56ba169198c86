package app.export;

/**
 * Flag bits of a service description.
 */
public enum DescriptionFlags implements org.apache.thrift.TEnum {
    NONE(0x0),
    REQUIRES_AUTHENTICATION(0x1);

    private final int value;

    private DescriptionFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DescriptionFlags findByValue(int value) {
        for (DescriptionFlags item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /** Reads a name as written in a service's XML configuration (any case); null when unknown. */
    public static DescriptionFlags parse(String text) {
        if (text == null) {
            return null;
        }
        for (DescriptionFlags item : values()) {
            if (item.name().equalsIgnoreCase(text.trim())) {
                return item;
            }
        }
        return null;
    }
}
