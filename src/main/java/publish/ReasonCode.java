package publish;

/**
 * Why a property subscription call ended as it did. (Thrift i32 enum)
 */
public enum ReasonCode implements org.apache.thrift.TEnum {
    SUCCESS(0),
    INVALID_PARAMETERS(1),
    COMMUNICATION_FAILURE(2);

    private final int value;

    private ReasonCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ReasonCode findByValue(int value) {
        for (ReasonCode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
