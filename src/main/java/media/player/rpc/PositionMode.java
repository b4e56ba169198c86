package media.player.rpc;

/**
 * How a seek position is meant: from the start of the media or from the current position.
 */
public enum PositionMode implements org.apache.thrift.TEnum {
    ABSOLUTE(0),
    RELATIVE(1);

    private final int value;

    private PositionMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Returns null for a value no constant has. */
    public static PositionMode findByValue(int value) {
        for (PositionMode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
