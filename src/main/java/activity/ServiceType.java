package activity;

/**
 * Kind of service an activity record belongs to.
 */
public enum ServiceType implements org.apache.thrift.TEnum {
    DAC(0);

    private final int value;

    private ServiceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ServiceType findByValue(int value) {
        for (ServiceType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
