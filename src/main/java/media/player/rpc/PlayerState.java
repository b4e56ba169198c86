package media.player.rpc;

/**
 * State of the remote player, as its status reports it.
 */
public enum PlayerState implements org.apache.thrift.TEnum {
    NO_MEDIA(0),
    PREPARING_MEDIA(1),
    READY_TO_PLAY(2),
    PLAYING(3),
    PAUSED(4),
    SEEKING(5),
    DONE(6),
    ERROR(7);

    private final int value;

    private PlayerState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Returns null for a value no constant has. */
    public static PlayerState findByValue(int value) {
        for (PlayerState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
