package activity;

/**
 * Result code of an activity registrar call.
 */
public enum ReturnCode implements org.apache.thrift.TEnum {
    SUCCESS(0);

    private final int value;

    private ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ReturnCode findByValue(int value) {
        for (ReturnCode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
