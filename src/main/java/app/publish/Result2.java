package app.publish;

/**
 * Outcome of a property publisher call.
 */
public enum Result2 implements org.apache.thrift.TEnum {
    SUCCESS(0),
    FAILURE(1),
    INVALID(2);

    private final int value;

    private Result2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Result2 findByValue(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return FAILURE;
            case 2:
                return INVALID;
            default:
                return null;
        }
    }
}
