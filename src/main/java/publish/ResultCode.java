package publish;

/**
 * Outcome of a property subscription call. (Thrift i32 enum)
 */
public enum ResultCode implements org.apache.thrift.TEnum {
    SUCCESS(0),
    FAILURE(1);

    private final int value;

    private ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ResultCode findByValue(int value) {
        for (ResultCode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
