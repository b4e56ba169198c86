/*
 * Shared constants: integer state codes, player state strings, and string keys for values stored
 * in a map.
 */
package app.player.service;

public class PlayerConstants {

    /**
     * The integer codes run from 1 to 6 and are declared in descending order, and nothing here
     * ties them to the string states below.
     */
    public static final int STATE_FINISHED = 6;
    public static final int STATE_ENDED = 5;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_READY = 3;
    public static final int STATE_IDLE = 2;
    public static final int STATE_INITIAL = 1;

    // Player states
    public static final String BUFFERING = "buffering";
    public static final String PAUSED = "paused";
    public static final String PLAYING = "playing";

    // Keys
    public static final String KEY_ID = "id";
    /**
     * Image data has two keys, a raw one and a URI one, and this class sets no rule on which of
     * them a map carries.
     */
    public static final String KEY_IMAGE_RAW = "image_raw";
    public static final String KEY_IMAGE_URI = "image_uri";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_ARTIST = "artist";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SHOW_PREV_NEXT_BUTTONS = "show_prev_next_buttons";
    public static final String KEY_CURRENT_POSITION = "current_position";
    public static final String KEY_STATUS = "status";
}
