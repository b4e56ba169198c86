package player.device;

/**
 * Information about the SDK Version.
 *
 */

public class SdkInfo {
    
    /**
     * SDK version sent to the player in the media source extras.
     */
    public static final String VERSION = "1.6.2";

}
