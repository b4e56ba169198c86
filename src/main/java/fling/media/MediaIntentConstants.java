package fling.media;

/**
 * Constants that can be used by a MediaReceiver when it is handling an intent.
 */
public class MediaIntentConstants {
    /**
     * The action that causes the managed MediaPlayer to get the sink's MIME type support.
     */
    public static final String ACTION_GET_IS_MIME_TYPE_SUPPORTED =
            "fling.media.intent.action.ACTION_GET_IS_MIME_TYPE_SUPPORTED";

    /**
     * The action that causes the managed MediaPlayer to start setting the player style.
     */
    public static final String ACTION_SET_PLAYER_STYLE =
            "fling.media.intent.action.ACTION_SET_PLAYER_STYLE";


    /**
     * The action that causes the managed MediaPlayer to start sending the command.
     */
    public static final String ACTION_SEND_COMMAND =
            "fling.media.intent.action.ACTION_SEND_COMMAND";

    /**
     * The action that causes the managed MediaPlayer to start getting the media info.
     */
    public static final String ACTION_GET_MEDIA_INFO =
            "fling.media.intent.action.GET_MEDIA_INFO";

    /**
     * The action that causes the managed MediaPlayer to get player's mute state.
     */
    public static final String ACTION_GET_IS_MUTE =
            "fling.media.intent.action.GET_IS_MUTE";

    /**
     * The action that causes the managed MediaPlayer to mute.
     */
    public static final String ACTION_MUTE =
            "fling.media.intent.action.MUTE";

    /**
     * The action that causes the managed MediaPlayer to unmute.
     */
    public static final String ACTION_UNMUTE =
            "fling.media.intent.action.UNMUTE";

    /**
     * Extra to tell the managed MediaPlayer what MIME type support to get.
     */
    public static final String EXTRA_MIME_TYPE =
            "fling.media.intent.extra.MIME_TYPE";

    /**
     * Extra to tell the managed MediaPlayer where the styleJSON is located.
     */
    public static final String EXTRA_STYLE_JSON =
            "fling.media.intent.extra.STYLE_JSON";

    /**
     * Extra to tell the managed MediaPlayer which command to send.
     */
    public static final String EXTRA_COMMAND =
            "fling.media.intent.extra.COMMAND";

    /**
     * Extra to tell a sender whether the sink supports the MIME type in question.
     */
    public static final String EXTRA_IS_MIME_TYPE_SUPPORTED =
            "fling.media.intent.extra.IS_MIME_TYPE_SUPPORTED";

    /**
     * Extra to pass to a sender about the mute state of a sink.
     */
    public static final String EXTRA_IS_MUTE =
            "fling.media.intent.extra.IS_MUTE";

    /**
     * Extra to pass to the managed MediaPlayer about the source.
     */
    public static final String EXTRA_SOURCE =
            "fling.media.intent.extra.SOURCE";

    /**
     * Extra carrying the media info in a response.
     */
    public static final String EXTRA_MEDIA_INFO =
            "fling.media.intent.extra.EXTRA_MEDIA_INFO";
}
